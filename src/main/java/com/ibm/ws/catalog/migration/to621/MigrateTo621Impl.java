package com.ibm.ws.catalog.migration.to621;

import com.ibm.ws.catalog.migration.to621.rules.FixValueObjectRule;
import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.rules.MigrationRule;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A facade that implements specific migration rules for Catalog 6.2.0.1
 */
final class MigrateTo621Impl {
    
    private final static Log LOG = LogFactory.getLog(MigrateTo621Impl.class);
    
    /**
     * Built eagerly when the class loads, so create hands every caller this same object and the
     * same rule list.
     */
    private static final MigrateTo621Impl INSTANCE = new MigrateTo621Impl();
    
    public static MigrateTo621Impl create() {
        return INSTANCE;
    }
    
    private final List _rules = new ArrayList();

    {
        // The instance initializer runs after the _rules field above is assigned, so the list
        // exists by the time rules are added; moving this block above that field would make
        // registerRules fail.
        registerRules();
    }

    private MigrateTo621Impl() {
        // no external construction.
    }

    /** Register the rules to use for migrating to this version (in sequence) */
    private void registerRules() {
        _rules.add(FixValueObjectRule.create());
    }

    /** Perform the migration */
    void migrate(final MigrationScope scope, final CatalogMigrationContext context, final Reporter reporter) {
        reporter.trace("Beginning migration to 6.2.0.1 for scope : " + scope);
        // Nothing here catches exceptions, so a failing rule stops the remaining rules and the
        // exception reaches the caller.
        for (Iterator iter = _rules.iterator(); iter.hasNext();) {
            MigrationRule rule = (MigrationRule) iter.next();
            reporter.trace("Executing " + rule);
            rule.execute(scope, context, reporter);
        }
    }
}
