/*
 * Implements the catalog version emissary contract for moving stored catalog data to version
 * 6.2.1, chaining onto a 6.2.0 emissary for anything older. canMigrateFrom accepts 6.2.0 directly
 * and otherwise accepts whatever the 6.2.0 emissary accepts. A migration first lets that emissary
 * bring older data up to 6.2.0, then runs this step's rules. setFacilities must be called first,
 * because it builds the context used by the version check and the rules, and it configures the
 * inner emissary. Migration runs with this class's loader as the thread's context class loader.
 */
package com.ibm.ws.catalog.migration.to621;

import com.ibm.ws.catalog.migration.to620.V620Emissary;
import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.CatalogVersionEmissary;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.Facilities;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.ibm.ws.repository.ontology.migration.util.VersionUtils;
import com.galvofen.framework.triples.TripleStore;

import java.util.concurrent.Callable;

/**
 * An Emissary for the Catalog 6.2.0.1 ontology.
 */
public class V621Emissary implements CatalogVersionEmissary {
    
    private static final VersionNumber CATALOG_6_2_0 = new VersionNumber("fabric-catalog", 6, 2, 0);
    private static final VersionNumber CATALOG_6_2_1 = new VersionNumber("fabric-catalog", 6, 2, 1);

    private CatalogMigrationContext _context;
    private Reporter _reporter;
    /**
     * The emissary for the previous version, used both to judge and to carry out migrations from
     * versions older than 6.2.0.
     */
    private V620Emissary v620emissary = new V620Emissary();

    /** Gets the target version to which this Emissary migrates. */
    public VersionNumber getTargetVersion() {
        return CATALOG_6_2_1;
    }

    /** Sets the facilities to use for reporting information. */
    public boolean setFacilities(Facilities facilities, Reporter reporter) {
        _context = CatalogMigrationContext.fromFacilities(facilities);
        _reporter = reporter;
        // Passes the same facilities and reporter along so that any chained migration to 6.2.0
        // works against the same store as this step.
        v620emissary.setFacilities(facilities, reporter);
        return true;
    }

    /** Determines whether the persisted system is already at the target version. */
    public boolean isAtTargetVersion() {
        // Reads the current ontology version from the triple store held by the context, so this
        // needs setFacilities to have run.
        VersionNumber current = VersionUtils.determineCoreOntologyVersion(getTripleStore(), _reporter);
        return getTargetVersion().equals(current);
    }

    /** Asserts whether this emissary can migrate data to the target version from the current version it represents. */
    public boolean canMigrateFrom(VersionNumber currentVersion) {
        if (CATALOG_6_2_0.equals(currentVersion)) {
            return true;
        }
        // For example, a version the 6.2.0 emissary can lift to 6.2.0 is accepted here too,
        // because migration will chain through it.
        return v620emissary.canMigrateFrom(currentVersion);
    }

    /** Migrates the requested content scope to the target version. */
    public boolean migrateToTargetVersion(final VersionNumber currentVersion, final MigrationScope scope, final Reporter reporter) {
        try {
            // The callable cannot throw checked exceptions, but runWithContextLoader declares
            // Exception, so the catch below has to deal with it.
            return runWithContextLoader(V621Emissary.class.getClassLoader(), new Callable<Boolean>() {
                public Boolean call() {
                    return internalMigrateToTargetVersion(currentVersion, scope, reporter);
                }
            });
        } catch (Exception e) {
            // RuntimeExceptions are rethrown unchanged, and any other exception is wrapped so the
            // method's signature stays free of checked exceptions.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        }
    }

    /** Internal utility for running stuff with a specific context classloader */
    static <T> T runWithContextLoader(ClassLoader loader, Callable<T> callable) throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader oldLoader = thread.getContextClassLoader();
        try {
            thread.setContextClassLoader(loader);
            return callable.call();
        } finally {
            // Restored in finally, so the thread gets its previous loader back even when the
            // callable throws.
            thread.setContextClassLoader(oldLoader);
        }
    }

    private boolean internalMigrateToTargetVersion(final VersionNumber currentVersion, final MigrationScope scope, final Reporter reporter) {
        if (!canMigrateFrom(currentVersion)) {
            return false;
        }
        // For example, from 6.2.0 the delegate is skipped and only this step's rules run; from an
        // older accepted version the delegate migrates first, and if it reports false this step is
        // not applied.
        if (!CATALOG_6_2_0.equals(currentVersion) && !v620emissary.migrateToTargetVersion(currentVersion, scope, reporter)) {
            return false;
        }
        final MigrateTo621Impl migrator = MigrateTo621Impl.create();
        // Uses the context built in setFacilities, so that call must come before any migration.
        migrator.migrate(scope, _context, _reporter);
        return true;
    }

    private TripleStore getTripleStore() {
        return _context.useTripleStore();
    }
}
