/*
 * For every subject whose RDF type is the vocabulary condition class, copies the condition's
 * ontology property onto its inline value object when that object has none. The subject filter is
 * built once when the class loads. create pairs that filter with a new transform and hands both to
 * the instance transform rule this class extends.
 */
package com.ibm.ws.catalog.migration.to621.rules;

import com.ibm.websphere.repository.base.BaseOntology;
import com.ibm.ws.fabric.model.policy.PolicyOntology;
import com.ibm.ws.fabric.modelstore.session.IPersistedObject;
import com.ibm.ws.repository.ontology.migration.concepts.SubjectFilter;
import com.ibm.ws.repository.ontology.migration.rules.InstanceTransformRule;
import com.ibm.ws.repository.ontology.migration.rules.Utils;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.galvofen.support.rdf.OwlTypeUris;
import com.galvofen.wsf.modelstore.InstanceAccess;
import com.galvofen.wsf.support.uri.CUri;

/**
 * Fills in a missing ontology property on the inline value objects of vocabulary conditions.
 */
public final class FixValueObjectRule extends InstanceTransformRule {

    private static final CUri BASE_ONTOLOGY = BaseOntology.Properties.ONTOLOGY_CURI;
    private static final CUri VOCABULARY_CONDITION_OBJECT = PolicyOntology.Classes.VOCABULARY_CONDITION_CURI;
    private static final CUri CONDITION_INLINE_VALUE = PolicyOntology.Properties.CONDITION_INLINE_VALUE_CURI;
    private static final CUri RDF_TYPE = OwlTypeUris.RDF_TYPE_CURI;
    
    private static final SubjectFilter FILTER = new SubjectFilter();
    static {
        // Matches only subjects typed as vocabulary conditions, so the transform never sees any
        // other kind of instance.
        FILTER.addConstraint(RDF_TYPE, Utils.asTlv(VOCABULARY_CONDITION_OBJECT));
    }

    public static FixValueObjectRule create() {
        return new FixValueObjectRule(FILTER, new FixValueObjectTransform());
    }

    private FixValueObjectRule(SubjectFilter filter, InstanceTransform transform) {
        super(filter, transform);
    }

    /**
     * Actually does the value object fixup work.
     */
    private static final class FixValueObjectTransform implements InstanceTransform {

        /**
         * Loads the condition and marks it inspected. It then reads the single inline value
         * reference, and a condition with no inline value is left alone.
         */
        public void transform(CUri instanceId, InstanceAccess session, Reporter reporter) {
            IPersistedObject vocabularyConditionObject = Utils.load(instanceId, session);
            reporter.inspected(vocabularyConditionObject);
            CUri valueCURI = Utils.asCUri(vocabularyConditionObject.getProperty(CONDITION_INLINE_VALUE).asFunctional());
            if(valueCURI != null) {
                // A null result means the referenced value object could not be loaded, so there is
                // nothing to fix.
                IPersistedObject valueObject = Utils.loadExisting(valueCURI, session);
                if(valueObject != null) {
                    reporter.inspected(valueObject);
                    CUri ontologyCURI = Utils.asCUri(valueObject.getProperty(BASE_ONTOLOGY).asFunctional());
                    // Only a value object with no ontology is changed, so one that already has an
                    // ontology keeps it, and running the rule again changes nothing.
                    if(ontologyCURI == null) {
                        // inherit the ontology of the owning condition
                        ontologyCURI = Utils.asCUri(vocabularyConditionObject.getProperty(BASE_ONTOLOGY).asFunctional());
                        valueObject.setProperty(BASE_ONTOLOGY, Utils.asTlv(ontologyCURI));
                        // Modification is reported only on this path, so the reporter counts just
                        // the value objects that actually gained an ontology.
                        reporter.modified(valueObject);
                    }
                }
            }
        }
    }

}
