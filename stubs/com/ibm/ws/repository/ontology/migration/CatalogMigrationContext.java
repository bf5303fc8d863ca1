/* Stand-in for the outside class CatalogMigrationContext. */
package com.ibm.ws.repository.ontology.migration;

import com.galvofen.framework.triples.TripleStore;
import com.ibm.ws.repository.ontology.migration.support.Facilities;

public final class CatalogMigrationContext {

    private final TripleStore _tripleStore;

    private CatalogMigrationContext(final TripleStore tripleStore) {
        _tripleStore = tripleStore;
    }

    public static CatalogMigrationContext fromFacilities(final Facilities facilities) {
        return new CatalogMigrationContext(facilities.tripleStore());
    }

    public TripleStore useTripleStore() {
        return _tripleStore;
    }
}
