package com.ibm.ws.catalog.migration.to612;

import com.ibm.ws.catalog.migration.to611.V611Emissary;
import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.CatalogVersionEmissary;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.Facilities;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.ibm.ws.repository.ontology.migration.util.VersionUtils;

/**
 * An Emissary for the Catalog 6.1.2 ontology.
 */
public class V612Emissary implements CatalogVersionEmissary {

    private static final VersionNumber CATALOG_6_1_1 = new VersionNumber("fabric-catalog", 6,1,1);
    private static final VersionNumber CATALOG_6_1_2 = new VersionNumber("fabric-catalog", 6,1,2);

    private CatalogMigrationContext _context;
    private Reporter _reporter;
    /**
     * Chains down to 6.0.0 through V611Emissary and the links below it.
     */
    private V611Emissary v611emissary = new V611Emissary();

    /** Gets the target version to which this Emissary migrates. */
    public VersionNumber getTargetVersion() {
        return CATALOG_6_1_2;
    }

    /** Sets the facilities to use for reporting information. */
    public boolean setFacilities(Facilities facilities, Reporter reporter) {
        _context = CatalogMigrationContext.fromFacilities(facilities);
        _reporter = reporter;
        // Same facilities and reporter down the chain; the chained emissary is never given its own
        // store.
        v611emissary.setFacilities(facilities, reporter);
        return true;
    }

    /** Determines whether the persisted system is already at the target version. */
    public boolean isAtTargetVersion() {
        VersionNumber current = VersionUtils.determineCoreOntologyVersion(_context.useTripleStore(), _reporter);
        return getTargetVersion().equals(current);
    }

    /** Accepts 6.1.1, or any version the chained emissary can bring up to 6.1.1. */
    public boolean canMigrateFrom(VersionNumber currentVersion) {
        // Accepts 6.1.1 directly, and 6.1.0, 6.0.2 or 6.0.0 through the chain.
        if (CATALOG_6_1_1.equals(currentVersion)) {
            return true;
        }
        return v611emissary.canMigrateFrom(currentVersion);
    }

    /** Migrates the requested content scope to the target version. */
    public boolean migrateToTargetVersion(final VersionNumber currentVersion, final MigrationScope scope, final Reporter reporter) {
        // Rejects before delegating, so no link runs for a version the chain cannot reach.
        if (!canMigrateFrom(currentVersion)) {
            return false;
        }
        // From 6.0.2, for example, the call passes V611Emissary and stops at V610Emissary, whose
        // source is 6.0.2.
        if (!CATALOG_6_1_1.equals(currentVersion) && !v611emissary.migrateToTargetVersion(currentVersion, scope, reporter)) {
            return false;
        }
        return true;
    }
}
