/* Stand-in for the outside interface CatalogVersionEmissary. */
package com.ibm.ws.repository.ontology.migration;

import com.ibm.ws.repository.ontology.migration.support.VersionEmissary;

public interface CatalogVersionEmissary extends VersionEmissary {
}
