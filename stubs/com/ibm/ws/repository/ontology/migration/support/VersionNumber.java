/* Stand-in for the outside class VersionNumber. */
package com.ibm.ws.repository.ontology.migration.support;

public record VersionNumber(String product, int major, int minor, int micro) {

    /** For example "fabric-catalog 6.2.1". */
    public String toString() {
        return product + " " + major + "." + minor + "." + micro;
    }
}
