package com.ibm.ws.catalog.migration.to600;

import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.CatalogVersionEmissary;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.Facilities;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.ibm.ws.repository.ontology.migration.util.VersionUtils;

/**
 * An Emissary for the Catalog 6.0.0 ontology, the first of the chain.
 */
public class V600Emissary implements CatalogVersionEmissary {

    private static final VersionNumber CATALOG_6_0_0 = new VersionNumber("fabric-catalog", 6, 0, 0);

    private CatalogMigrationContext _context;
    private Reporter _reporter;

    /** Gets the target version to which this Emissary migrates. */
    public VersionNumber getTargetVersion() {
        return CATALOG_6_0_0;
    }

    /** Sets the facilities to use for reporting information. */
    public boolean setFacilities(Facilities facilities, Reporter reporter) {
        // Must run before isAtTargetVersion, which reads _context and would throw
        // NullPointerException while it is null.
        _context = CatalogMigrationContext.fromFacilities(facilities);
        _reporter = reporter;
        return true;
    }

    /** Determines whether the persisted system is already at the target version. */
    public boolean isAtTargetVersion() {
        // Read from the store on every call, so a version written since the last call is seen.
        VersionNumber current = VersionUtils.determineCoreOntologyVersion(_context.useTripleStore(), _reporter);
        return getTargetVersion().equals(current);
    }

    /** No earlier version is known, so there is none to migrate from. */
    public boolean canMigrateFrom(VersionNumber currentVersion) {
        // Always false, so this is where every chain stops: a version none of the later emissaries
        // names is refused.
        return false;
    }

    /** Migrates the requested content scope to the target version. */
    public boolean migrateToTargetVersion(final VersionNumber currentVersion, final MigrationScope scope, final Reporter reporter) {
        // Therefore always false, and the store is never changed here.
        return canMigrateFrom(currentVersion);
    }
}
