package com.ibm.ws.catalog.migration.to610;

import com.ibm.ws.catalog.migration.to602.V602Emissary;
import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.CatalogVersionEmissary;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.Facilities;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.ibm.ws.repository.ontology.migration.util.VersionUtils;

/**
 * An Emissary for the Catalog 6.1.0 ontology.
 */
public class V610Emissary implements CatalogVersionEmissary {

    private static final VersionNumber CATALOG_6_0_2 = new VersionNumber("fabric-catalog", 6,0,2);
    private static final VersionNumber CATALOG_6_1_0 = new VersionNumber("fabric-catalog", 6,1,0);

    private CatalogMigrationContext _context;
    private Reporter _reporter;
    /**
     * Chains down to 6.0.0: this link accepts 6.0.2 itself, and 6.0.0 through V602Emissary.
     */
    private V602Emissary v602emissary = new V602Emissary();

    /** Gets the target version to which this Emissary migrates. */
    public VersionNumber getTargetVersion() {
        return CATALOG_6_1_0;
    }

    /** Sets the facilities to use for reporting information. */
    public boolean setFacilities(Facilities facilities, Reporter reporter) {
        _context = CatalogMigrationContext.fromFacilities(facilities);
        _reporter = reporter;
        // Without this the chained emissary keeps a null context and reporter.
        v602emissary.setFacilities(facilities, reporter);
        return true;
    }

    /** Determines whether the persisted system is already at the target version. */
    public boolean isAtTargetVersion() {
        VersionNumber current = VersionUtils.determineCoreOntologyVersion(_context.useTripleStore(), _reporter);
        return getTargetVersion().equals(current);
    }

    /** Accepts 6.0.2, or any version the chained emissary can bring up to 6.0.2. */
    public boolean canMigrateFrom(VersionNumber currentVersion) {
        // For example, 6.0.0 is not equal here, so V602Emissary is asked and accepts it.
        if (CATALOG_6_0_2.equals(currentVersion)) {
            return true;
        }
        return v602emissary.canMigrateFrom(currentVersion);
    }

    /** Migrates the requested content scope to the target version. */
    public boolean migrateToTargetVersion(final VersionNumber currentVersion, final MigrationScope scope, final Reporter reporter) {
        // Refusal comes before any chained step, so a refused store is not touched.
        if (!canMigrateFrom(currentVersion)) {
            return false;
        }
        // The original version goes down unchanged: from 6.0.0, V602Emissary sees its own source
        // version and returns true without calling further.
        if (!CATALOG_6_0_2.equals(currentVersion) && !v602emissary.migrateToTargetVersion(currentVersion, scope, reporter)) {
            return false;
        }
        return true;
    }
}
