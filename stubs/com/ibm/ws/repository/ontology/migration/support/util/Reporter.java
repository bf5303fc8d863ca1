/* Stand-in for the outside class Reporter. */
package com.ibm.ws.repository.ontology.migration.support.util;

import java.io.PrintStream;

public class Reporter {

    private final PrintStream _out;

    public Reporter(final PrintStream out) {
        _out = out;
    }

    public void trace(final String message) {
        _out.println(message);
    }

    public void inspected(final Object thing) {
        _out.println("inspected " + thing);
    }

    public void modified(final Object thing) {
        _out.println("modified " + thing);
    }
}
