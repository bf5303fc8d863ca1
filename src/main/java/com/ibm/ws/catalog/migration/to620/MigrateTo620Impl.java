/*
 * Runs the migration rules for 6.2.0 over a scope, in the order they were registered. A single
 * shared instance, built when the class loads, holds the rule list. V620Emissary takes that
 * instance from create() and calls migrate only after any lower steps of its chain have succeeded.
 */
package com.ibm.ws.catalog.migration.to620;

import com.ibm.ws.catalog.migration.to620.rules.PolicyToPolicyContainerRule;
import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.rules.MigrationRule;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A facade that implements specific migration rules for Catalog 6.2.0
 */
final class MigrateTo620Impl {

    private static final MigrateTo620Impl INSTANCE = new MigrateTo620Impl();

    public static MigrateTo620Impl create() {
        return INSTANCE;
    }

    /**
     * The list is raw, and migrate casts each entry to MigrationRule.
     */
    private final List _rules = new ArrayList();

    {
        // This instance initializer runs after the field initializer above it, because the two run
        // in source order. If it were moved above the _rules field, registerRules would find
        // _rules still null.
        registerRules();
    }

    private MigrateTo620Impl() {
        // no external construction.
    }

    /** Register the rules to use for migrating to this version (in sequence) */
    private void registerRules() {
        // The order of the add calls is the order in which the rules execute.
        _rules.add(PolicyToPolicyContainerRule.create());
    }

    /** Perform the migration */
    void migrate(final MigrationScope scope, final CatalogMigrationContext context, final Reporter reporter) {
        reporter.trace("Beginning migration to 6.2.0 for scope : " + scope);
        for (Iterator iter = _rules.iterator(); iter.hasNext();) {
            MigrationRule rule = (MigrationRule) iter.next();
            reporter.trace("Executing " + rule);
            // Nothing here catches an exception thrown by a rule. It ends the loop, so the
            // remaining rules are skipped, and it passes out of migrate to the caller.
            rule.execute(scope, context, reporter);
        }
    }
}
