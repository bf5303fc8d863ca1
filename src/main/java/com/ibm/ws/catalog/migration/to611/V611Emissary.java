package com.ibm.ws.catalog.migration.to611;

import com.ibm.ws.catalog.migration.to610.V610Emissary;
import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.CatalogVersionEmissary;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.Facilities;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.ibm.ws.repository.ontology.migration.util.VersionUtils;

/**
 * An Emissary for the Catalog 6.1.1 ontology.
 */
public class V611Emissary implements CatalogVersionEmissary {

    private static final VersionNumber CATALOG_6_1_0 = new VersionNumber("fabric-catalog", 6,1,0);
    private static final VersionNumber CATALOG_6_1_1 = new VersionNumber("fabric-catalog", 6,1,1);

    private CatalogMigrationContext _context;
    private Reporter _reporter;
    /**
     * Chains down to 6.0.0 through V610Emissary, V602Emissary and V600Emissary.
     */
    private V610Emissary v610emissary = new V610Emissary();

    /** Gets the target version to which this Emissary migrates. */
    public VersionNumber getTargetVersion() {
        return CATALOG_6_1_1;
    }

    /** Sets the facilities to use for reporting information. */
    public boolean setFacilities(Facilities facilities, Reporter reporter) {
        _context = CatalogMigrationContext.fromFacilities(facilities);
        _reporter = reporter;
        // Passes the same facilities and reporter on, so the whole chain reads one store.
        v610emissary.setFacilities(facilities, reporter);
        return true;
    }

    /** Determines whether the persisted system is already at the target version. */
    public boolean isAtTargetVersion() {
        VersionNumber current = VersionUtils.determineCoreOntologyVersion(_context.useTripleStore(), _reporter);
        return getTargetVersion().equals(current);
    }

    /** Accepts 6.1.0, or any version the chained emissary can bring up to 6.1.0. */
    public boolean canMigrateFrom(VersionNumber currentVersion) {
        // Accepts 6.1.0 directly, and 6.0.2 or 6.0.0 through the chain.
        if (CATALOG_6_1_0.equals(currentVersion)) {
            return true;
        }
        return v610emissary.canMigrateFrom(currentVersion);
    }

    /** Migrates the requested content scope to the target version. */
    public boolean migrateToTargetVersion(final VersionNumber currentVersion, final MigrationScope scope, final Reporter reporter) {
        // Any version refused by the whole chain, such as 5.9.9, returns false here with no
        // change.
        if (!canMigrateFrom(currentVersion)) {
            return false;
        }
        // Each link compares the version it was given with its own source, so the call goes down
        // only until a link matches.
        if (!CATALOG_6_1_0.equals(currentVersion) && !v610emissary.migrateToTargetVersion(currentVersion, scope, reporter)) {
            return false;
        }
        return true;
    }
}
