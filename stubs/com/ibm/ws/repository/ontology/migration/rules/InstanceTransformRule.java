/* Stand-in for the outside class InstanceTransformRule. */
package com.ibm.ws.repository.ontology.migration.rules;

import com.galvofen.wsf.modelstore.InstanceAccess;
import com.galvofen.wsf.modelstore.InterfaceFamily;
import com.galvofen.wsf.support.uri.CUri;
import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.concepts.SubjectFilter;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;

public abstract class InstanceTransformRule implements MigrationRule {

    private final SubjectFilter _filter;
    private final InstanceTransform _transform;
    private final InterfaceFamily _family;

    protected InstanceTransformRule(final SubjectFilter filter, final InstanceTransform transform) {
        this(filter, transform, null);
    }

    protected InstanceTransformRule(final SubjectFilter filter, final InstanceTransform transform, final InterfaceFamily family) {
        _filter = filter;
        _transform = transform;
        _family = family;
    }

    /** Selects the subjects first, then transforms each one in scope. */
    public void execute(final MigrationScope scope, final CatalogMigrationContext context, final Reporter reporter) {
        final InstanceAccess session = new InstanceAccess(context.useTripleStore(), _family);
        for (final CUri subject : _filter.select(context.useTripleStore())) {
            if (scope.contains(subject)) {
                _transform.transform(subject, session, reporter);
            }
        }
    }

    /** Transforms one subject. */
    public interface InstanceTransform {
        void transform(CUri instanceId, InstanceAccess session, Reporter reporter);
    }
}
