package com.ibm.ws.catalog.migration.to620.rules;

import com.ibm.websphere.fabric.policy.condition.AndExpression;
import com.ibm.websphere.fabric.policy.condition.AssertionDimensionExpression;
import com.ibm.websphere.fabric.policy.condition.BooleanExpression;
import com.ibm.websphere.fabric.policy.condition.DimensionExpression;
import com.ibm.websphere.fabric.policy.condition.Expression;
import com.ibm.websphere.fabric.policy.condition.ModelDimensionExpression;
import com.ibm.websphere.fabric.policy.condition.PolicyCondition;
import com.ibm.websphere.fabric.policy.condition.Variable;
import com.ibm.websphere.repository.base.BaseOntology;
import com.ibm.websphere.repository.policy.IPolicyExpression;
import com.ibm.ws.fabric.model.policy.IAndGroup;
import com.ibm.ws.fabric.model.policy.IConditionGroup;
import com.ibm.ws.fabric.model.policy.IFabricPolicyAttachment;
import com.ibm.ws.fabric.model.policy.IFabricPolicyCondition;
import com.ibm.ws.fabric.model.policy.IFabricPolicyContainer;
import com.ibm.ws.fabric.model.policy.IModelCondition;
import com.ibm.ws.fabric.model.policy.INotCondition;
import com.ibm.ws.fabric.model.policy.IOrGroup;
import com.ibm.ws.fabric.model.policy.IPropertyCondition;
import com.ibm.ws.fabric.modelstore.session.IPersistedObject;
import com.ibm.ws.fabric.policy.lhs.AndCondition;
import com.ibm.ws.fabric.policy.lhs.DimensionCondition;
import com.ibm.ws.fabric.policy.lhs.DirectRestriction;
import com.ibm.ws.fabric.policy.lhs.LhsCondition;
import com.ibm.ws.fabric.policy.lhs.LhsConditions;
import com.ibm.ws.fabric.policy.lhs.LhsVisitor;
import com.ibm.ws.fabric.policy.lhs.MalformedExpression;
import com.ibm.ws.fabric.policy.lhs.NotCondition;
import com.ibm.ws.fabric.policy.lhs.OrCondition;
import com.ibm.ws.fabric.policy.ont.PolicyConditionOntologyWriter;
import com.ibm.ws.fabric.support.g11n.logging.Log;
import com.ibm.ws.fabric.support.g11n.logging.LogFactory;
import com.ibm.ws.fabric.triples.mappers.StorageRdfToJava;
import com.ibm.ws.repository.ontology.migration.concepts.SubjectFilter;
import com.ibm.ws.repository.ontology.migration.rules.InstanceTransformRule;
import com.ibm.ws.repository.ontology.migration.rules.Utils;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;
import com.galvofen.framework.model.metadata.ClassInfo;
import com.galvofen.framework.model.metadata.MetadataRegistry;
import com.galvofen.framework.model.metadata.PropertyInfo;
import com.galvofen.support.rdf.RdfsConstants;
import com.galvofen.wsf.model.IThing;
import com.galvofen.wsf.model.policy.IPolicy;
import com.galvofen.wsf.model.policy.IPolicyCondition;
import com.galvofen.wsf.model.policy.PolicyOntology;
import com.galvofen.wsf.modelstore.CreateThingOperation;
import com.galvofen.wsf.modelstore.InstanceAccess;
import com.galvofen.wsf.modelstore.InterfaceFamily;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Migrates existing Policies in a repository to the new PolicyContainer format.
 * Unlike previous versions, policies now reside on their own, instead of being simply an assertion 
 * where the policy content itself is.  
 *
 */
@SuppressWarnings("unchecked")
public final class PolicyToPolicyContainerRule extends InstanceTransformRule {
    
    /**
     * Used only to trace the condition statements and dimensions being migrated, and only when
     * debug logging is enabled.
     */
    private static final Log LOG = LogFactory.getLog(PolicyToPolicyContainerRule.class);
    
    /**
     * The old policy class. The static filter below selects instances of it for this rule.
     */
    private static final CUri POLICY = PolicyOntology.Classes.POLICY_CURI; 

    protected static final CUri WSF_CLASS_INSTANCE_OF = CUri.create("wsf:classInstanceOf");
    
    /**
     * Shared by every instance of the rule. It is filled once in the static block, so create()
     * always receives a filter that is already constrained.
     */
    private static final SubjectFilter FILTER = new SubjectFilter();
    
    // URIs of the channel and role classes
    private static final CUri CHANNEL = CUri.create("http://www.zalrodex.com/2005/10/catalog/service#Channel");
    /**
     * Model dimensions that restrict neither of these classes keep their original dimension URI.
     */
    private static final CUri ROLE = CUri.create("http://www.zalrodex.com/2005/10/catalog/subscriber#Role");
    
    static {
        // Limits the rule to subjects whose class instance is the old policy class. Other subjects
        // never reach PolicyTransform.
        FILTER.addConstraint(WSF_CLASS_INSTANCE_OF, Utils.asTlv(POLICY));
    }
    
    private PolicyToPolicyContainerRule(SubjectFilter filter, PolicyTransform transform) {
        super(filter, transform, new PolicyInterfaceFamily());
    }

    public static PolicyToPolicyContainerRule create() {
        // The private constructor forces callers through here, so the rule is always built with
        // the policy filter and transform.
        return new PolicyToPolicyContainerRule(FILTER, new PolicyTransform());
    }
    
    /**
     * Interface family mapping the ontology URIs of the policy classes to their interfaces.
     */
    private static final class PolicyInterfaceFamily implements InterfaceFamily {
        
        /**
         * This map is static, yet the constructor fills it. Every new PolicyInterfaceFamily writes
         * the same entries again, keyed by ontology class URI string.
         */
        private static Map<String,Class> all = new HashMap<String,Class>();
        public static final InterfaceFamily instance = new PolicyInterfaceFamily();

        private final Class[] annotated = {
                IPolicy.class,
                IPolicyCondition.class,
                IPolicyExpression.class,
                IAndGroup.class,
                IOrGroup.class,
                IPropertyCondition.class,
                IConditionGroup.class,
                IFabricPolicyCondition.class,
                IFabricPolicyContainer.class,
                IFabricPolicyAttachment.class,
                IModelCondition.class,
                INotCondition.class,
        };
        
        private PolicyInterfaceFamily() {
            init();
        }
        
        private void init() {
            // Each listed interface must carry an OntologyClass annotation. If one does not, oc is
            // null and the constructor fails with a NullPointerException.
            for (Class each : annotated) {
                OntologyClass oc = (OntologyClass) each
                        .getAnnotation(OntologyClass.class);
                all.put(oc.uri(), each);
            }
        }
        
        /* (non-Javadoc)
         * @see com.galvofen.wsf.modelstore.InterfaceFamily#getInterfaceForType(java.net.URI)
         */
        public Class getInterfaceForType(URI uri) {
            // The key is the URI's string form. A type that is not in the annotated list returns
            // null.
            return all.get(uri.toString());
        }

        /* (non-Javadoc)
         * @see com.galvofen.wsf.modelstore.InterfaceFamily#getInterfaceForType(com.galvofen.wsf.support.uri.CUri)
         */
        public Class getInterfaceForType(CUri uri) {
            return all.get(uri.toString());
        }
    }
    
    /**
     * Transformation to create a new PolicyContainer using the old policy's data.
     *
     */
    private static final class PolicyTransform implements InstanceTransformRule.InstanceTransform {
        
        public void transform(final CUri instanceId, final InstanceAccess session, final Reporter reporter) {           
            // The filter guarantees the instance is an old policy, so the cast holds.
            final IPolicy policy = (IPolicy) Utils.load(instanceId, session);
            migrate(policy, session);
        }
        
        /**
         * Do the actual work of transferring the data from an old policy to the new container.  Each
         * container holds one attachment.
         *
         * @param policy the old policy
         * @param session the session to perform data operations on.
         */
        private void migrate(final IPolicy policy, final InstanceAccess session)  {
            final IPersistedObject pipo = (IPersistedObject) policy;
            // The container id is the old policy id with "i" appended, for example "...#P1"
            // becomes "...#P1i". Running the migration twice on the same policy would clash on
            // that id.
            final CUri id = CUri.create(policy.getId()+"i");
            final URI namespace = (URI) policy.getProperty(BaseOntology.Properties.ONTOLOGY_URI);
 
            // The container is created before the old policy is deleted, because labels,
            // conditions and assertions are copied from the policy.
            final CreateThingOperation cto = session.createCreateOperation(id);
            cto.setOntType(com.ibm.ws.fabric.model.policy.PolicyOntology.Classes.FABRIC_POLICY_CONTAINER_CURI);
            final IFabricPolicyContainer fpc = (IFabricPolicyContainer) cto.create();
            // The container keeps the old policy's ontology namespace. createChild gives each
            // child the same namespace.
            fpc.setProperty(BaseOntology.Properties.ONTOLOGY_URI, namespace);
            
            // set the container's labels and comments from the old policy's
            IPersistedObject fpcipo = (IPersistedObject) fpc;
            // All label and comment values are copied as sets, so multilingual labels survive the
            // move.
            final Set label = pipo.getProperty(RdfsConstants.RDFS_LABEL_CURI).getAll();
            fpcipo.setProperty(RdfsConstants.RDFS_LABEL_CURI, label);
            final Set comment = pipo.getProperty(RdfsConstants.RDFS_COMMENT_CURI).getAll();
            fpcipo.setProperty(RdfsConstants.RDFS_COMMENT_CURI, comment);
            
            // set the policy's priority
            fpc.setPriority(policy.getPriority());
            
            // set the attachment, given target, conditions, and effective/expiration dates.
            final IFabricPolicyAttachment attachment = (IFabricPolicyAttachment) createChild(com.ibm.ws.fabric.model.policy.PolicyOntology.Classes.FABRIC_POLICY_ATTACHMENT_CURI, id, namespace, session);
            // A container holds exactly one attachment. It receives the old policy's target, dates
            // and combined condition.
            fpc.setContainedAttachment(attachment);
            attachment.setPolicyTargetURI(policy.getPolicyTarget());

            // Migrate the effective date and expiration date to the new format
            attachment.setEffectiveDate(policy.getEffectiveDate());
            attachment.setExpirationDate(policy.getExpirationDate());
            
            // Get the old style policy conditions from the old policy, and write them to the
            // policy attachment condition.
            final Collection<IPolicyCondition> conditions = policy.getPolicyCondition();
            // This returns null when the policy has no conditions. In that case the attachment
            // gets an empty set.
            final IFabricPolicyCondition condition = 
            migrateConditions(conditions, id, session, CUri.create(namespace));
            attachment.setPolicyAttachmentCondition(condition == null ? Collections.emptySet() : Collections.singleton(condition));
            
            // Set the expression bag -- a container to hold the old policy assertions.
            final IThing assertionBag = createChild(com.ibm.websphere.repository.policy.PolicyOntology.Classes.POLICY_CURI, id, namespace, session);
            // The container refers to the bag by URI value, while the attachment below refers to
            // the bag object itself.
            fpcipo.setProperty(com.ibm.ws.fabric.model.policy.PolicyOntology.Properties.CONTAINED_EXPRESSION_CURI, TypedLexicalValue.forUri(CUri.create(assertionBag.getId())));
            attachment.setProperty(com.ibm.websphere.repository.policy.PolicyOntology.Properties.ATTACHED_EXPRESSION_URI, assertionBag);
            final Collection<IThing> assertions = policy.getPolicyAssertion();
            // point each assertion's top level parent at the new container
            for(final IThing assertion: assertions) {
                // Each assertion is reparented to the new container before it moves into the bag.
                // Otherwise it would still point at the policy that is deleted below.
                assertion.setProperty(BaseOntology.Properties.TOP_LEVEL_PARENT_URI, id);
            }
            // The assertions are read a second time here. The old property is cleared only after
            // the bag holds them, so they are not lost when the policy is deleted.
            assertionBag.setProperty(com.ibm.websphere.repository.policy.PolicyOntology.Properties.POLICY_ASSERTION_URI, policy.getPolicyAssertion());
            pipo.clearProperty(PolicyOntology.Properties.POLICY_ASSERTION_CURI);
            
            // The policy is deleted last, after everything that reads from it has run. Its
            // conditions were already deleted in migrateCondition.
            session.delete(policy);
        }
        
        /**
         * Migrates policy conditions from the old old-style policy condition to the attachment's 
         * new-style policy condition that is expected to hold them in the Policy Container.
         * 
         * Since there may be several policy conditions on the policy (but only one on the
         * attachment), several conditions are combined under an and expression.  
         * 
         * @param policyCondition a collection of the old conditions to transfer
         * @param policyId the CUri of the new container
         * @param session the session to use to load and save data.
         * @param namespace the namespace URI
         * @return the new Fabric Policy Condition object.
         */
        private IFabricPolicyCondition migrateConditions(final Collection policyCondition, 
        		final CUri policyId, final InstanceAccess session, final CUri namespace) {
        	
            final PolicyCondition pc = new PolicyCondition();
            
            // if there's no condition on the policy, then just set our new fancy-pants policy condition to null
        	if (policyCondition.isEmpty()) {
        		// Nothing is written to the repository when the policy has no conditions.
        		return null;
        	}
        	
        	
        	// A single condition becomes the root expression directly, with no wrapping AND.
        	if (policyCondition.size() == 1) {
        		// if there's only one policy condition, just use it as the root.
        		final IPolicyCondition oldCond = (IPolicyCondition) policyCondition.iterator().next();  
        		final Expression expr = migrateCondition(oldCond, session);        		
        		pc.setRootExpression(expr);
        		
        	} else {
        		// create an and expression and add the migrated expressions to it.
        		final AndExpression rootExpression = PolicyCondition.createAnd();
        		// With several conditions, each one is migrated and ANDed under a single root,
        		// because an attachment holds only one condition. Iteration order follows the
        		// collection.
        		for (final Iterator i = policyCondition.iterator(); i.hasNext();) {
        			final IPolicyCondition oldCond = (IPolicyCondition) i.next();
        			final Expression condExpr = migrateCondition(oldCond, session);
        			rootExpression.add(condExpr);
        		}
        		
        		pc.setRootExpression(rootExpression);
        	}
        		
            // write out our notion of what the policy condition object is
        	final PolicyConditionOntologyWriter conditionWriter = 
        		new PolicyConditionOntologyWriter(session, policyId, namespace);
        	// Writing the condition creates its repository objects under the container id and
        	// namespace.
        	pc.visit(conditionWriter);

        	return conditionWriter.getPolicyCondition();
        	
        }

        /**
         * Worker method to migrate a policy condition from the old-style to the new style.
         * The migration simply happens by creating a new object for any old-style decendant. 
         * 
         * @param oldCond the old-style policy condition.
         * @param session the session used for the migration
         * @return the root of the new Policy Expression Tree
         */
        private Expression migrateCondition(final IPolicyCondition oldCond, final InstanceAccess session) {
            // This is null when the condition has no statement, and the visit call on the next
            // line then throws NullPointerException.
            final LhsCondition lhs = lhsFromCondition(oldCond);
            final LhsMigrationVisitor migrator = new LhsMigrationVisitor(session);            
            lhs.visit(migrator);
            // The old condition is deleted as soon as its tree has been converted. If the
            // conversion throws, the condition remains.
            session.delete(oldCond);            
            return migrator.getRootExpression();
        }

        /**
         * Returns the lhs from an old-style PolicyCondition
         * @param condition IPolicyCondition
         * @return LhsCondition
         * @throws MalformedExpression
         */
        private LhsCondition lhsFromCondition(final IPolicyCondition condition) throws MalformedExpression {
            final String statement = condition.getConditionStatement();
            if ( statement == null ) {
                return null;
            }
            
            if (LOG.isDebugEnabled()) {
                // The statement is logged at error level, but only while debug logging is enabled.
                LOG.error("##### Migrating: " + statement);
            }
            // The statement is parsed with the WSF 4.0 grammar, and only its first condition is
            // kept. It is then unabbreviated so that dimension and property names are complete
            // URIs.
            final LhsCondition lhs = LhsConditions.parseFirst(
                    LhsConditions.WSF_40_GRAMMAR, statement);
            lhs.unabbreviate();
            return lhs;
        }
        
        /**
         * Creates a new WSF type with the specified namespace, and sets its top level parent to the container.
         * 
         * @param typeUri the ontology type URI of the new object
         * @param parent the id of the container
         * @param namespace the namespace
         * @param session the session to use to create the object
         * @return the new object.
         */
        private IThing createChild(final CUri typeUri, final CUri parent, final URI namespace, final InstanceAccess session) {
            // Each child gets a unique id in the container's namespace, so several children of the
            // same container never collide.
            final CUri childId = CUri.createUnique(parent.getNamespaceUri());
            final CreateThingOperation cto = session.createCreateOperation(childId);
            cto.setOntType(typeUri);
            final IThing child = cto.create();
            // The parent is set as the top-level parent, so the child is grouped with its
            // container.
            child.setProperty(BaseOntology.Properties.TOP_LEVEL_PARENT_CURI.toString(), parent);
            child.setProperty(BaseOntology.Properties.ONTOLOGY_URI, namespace);
            return child;
        }
                
        /**
         * LhsVisitor to create a canonical tree of the properly wrapped objects.  The old conditions
         * are replaced from the bottom up.  
         */
        private final class LhsMigrationVisitor extends LhsVisitor {

            private final MetadataRegistry _registry;
            private final StorageRdfToJava rdfToJava = StorageRdfToJava.getInstance();
            
            private Expression _rootExpression;
            final private ClassInfo _fabricRole;
            final private ClassInfo _fabricChannel;
            /**
             * Holds the boolean expressions that are currently open. The top of the stack receives
             * each newly converted child, and an empty stack means the next expression is the
             * root.
             */
            private final Stack<BooleanExpression> _parentStack = new Stack<BooleanExpression>();
            
            
            /**
             * Constructor which initializes our class.
             * 
             * @param session the session used for the migration
             */
            private LhsMigrationVisitor(final InstanceAccess session) {
                _registry = session.getMetadataRegistry();
                // If a class is not present in the registry, the superclass checks in
                // migrateModelDimension simply never match it.
                _fabricRole = _registry.getClassInfo(ROLE.asUri());
                _fabricChannel = _registry.getClassInfo(CHANNEL.asUri());
            }

            /**
             * Returns the root policy condition.
             * @return the root policy condition
             */
            public Expression getRootExpression() {
                return _rootExpression;
            }

            /**
             * Visits an AndCondition
             * @param lhs the AndCondition
             * @return true if the children should be visited next, false otherwise
             */
            public boolean visit(final AndCondition lhs) {
                final BooleanExpression expr = PolicyCondition.createAnd();
                return convertBooleanExpression(lhs, expr);                
            }
            
            /**
             * Converts a generic LhsCondition to a BooleanExpression
             * @param lhs the source LhsCondition
             * @param expr the boolean expression to be created
             * @return false
             */
            private boolean convertBooleanExpression(final LhsCondition lhs, final BooleanExpression expr) {
                // The expression is attached before it is pushed, so it becomes a child of the
                // enclosing expression rather than of itself.
                attachParent(expr);
                _parentStack.push(expr);
                
                // Children are visited manually while this expression is on the stack. Returning
                // false stops the visitor from walking them a second time.
                for (final Iterator i = lhs.getConditions().iterator(); i.hasNext(); ) {
                    final LhsCondition child = (LhsCondition) i.next();
                    child.visit(this);
                }

                _parentStack.pop();
                return false;
            }

            /**
             * Adds the expression to the current parent, or makes it the root if there is no parent.
             */
            private void attachParent(final Expression expr) {
                if (_parentStack.isEmpty()) {
                    _rootExpression = expr;
                } else {
                    // Children are added in visit order, so operand order is preserved.
                    _parentStack.peek().add(expr);
                }
            }
            
            /**
             * Visits a NotCondition
             * @param notc the NotCondition
             * @return true if the children should be visited next, false otherwise
             */
            public boolean visit(final NotCondition notc) {
                final BooleanExpression expr = PolicyCondition.createNot();
                return convertBooleanExpression(notc, expr);
            }

            /**
             * Visits a OrCondition
             * @param orc the OrCondition
             * @return true if the children should be visited next, false otherwise
             */
            public boolean visit(final OrCondition orc) {
                final BooleanExpression expr = PolicyCondition.createOr();
                return convertBooleanExpression(orc, expr);
            }
            
            /**
             * Visits a DimensionCondition
             * @param dimc the DimensionCondition
             * @return true if the children should be visited next, false otherwise
             */
            public boolean visit(final DimensionCondition dimc) {
                // Each dimension is a leaf. It is converted, attached to the current parent, and
                // has no children to visit.
                final DimensionExpression dee = isModelDimension(dimc) ? migrateModelDimension(dimc) : migrateAssertionDimension(dimc);
                attachParent(dee);                
                return false;
            }
            
            /**
             * migrates an old-style assertion expression to the new style
             * assertion expression.
             * 
             * @param dimc the old style expression to be migrated
             * @return the new style expression 
             */
            private DimensionExpression migrateAssertionDimension(final DimensionCondition dimc) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("****** Migrating Assertion Dimension " + dimc.toString());
                }
                final AssertionDimensionExpression ade = PolicyCondition.createAssertionExpression();
                ade.setAssertionUri(dimc.getDimension());
                
                // Only the first direct restriction is migrated. Any further restrictions on the
                // dimension are dropped.
                final DirectRestriction dr = dimc.getDirectRestrictions().get(0);
                ade.setValueComparator(dr.getComparator());
                // The property URI types the value. A Variable becomes a reference such as "$x"
                // rather than a typed literal.
                ade.setValue(getPropertyValue(URI.create(dr.getProperty()), dr.getValue()));
                ade.setAssertionPropertyUri(dr.getProperty());
                
                return ade;
            }

            /**
             * Retrieves the type of the passed in value depending on the domain of the property to which it belongs.
             * 
             * @param propertyUri the property to query
             * @param value the value to cast
             * @return the value. 
             */
            private Object getPropertyValue(final URI propertyUri, 
                    final Object value) {
                if(value instanceof Variable) {
                    return "$" + ((Variable) value).getVariableId();
                }
                final PropertyInfo pi = _registry.getPropertyInfo(propertyUri);
                // The value is typed by a single range of the property. For example, with an
                // xsd:int range, "5" is converted to its canonical Java form.
                final URI type = pi.getOneInRange();
                final String lexical = value.toString();
                final TypedLexicalValue tlv = TypedLexicalValue.createTyped(
                        type.toString(), 
                        lexical);
                return rdfToJava.convertToCanonical(tlv);
            }
            /**
             * migrates an old-style model expression to the new style
             * model expression.
             * 
             * @param dimc the old style expression to be migrated
             * @return the new style expression 
             */
            private DimensionExpression migrateModelDimension(final DimensionCondition dimc) {
                final ModelDimensionExpression mde = PolicyCondition.createModelExpression();
                final String dimensionURI = dimc.getDimension(); 
                mde.setDimensionUri(dimensionURI);
                final List restrictions = dimc.getDirectRestrictions();
                // With a restriction, its value is used as the model value. The dimension URI is
                // kept as it is.
                if ( !restrictions.isEmpty() ) {
                    final DirectRestriction dr = dimc.getDirectRestrictions().get(0);
                    mde.setValue(dr.getValue());
                } else {
                    final ClassInfo ci = _registry.getClassInfo(URI.create(dimensionURI));
                    final Set<ClassInfo> superClasses = ci.getAllSuperClasses();
                    // With no restriction, a subclass of Role or Channel is rewritten as a Role or
                    // Channel dimension whose value is the subclass. Role is checked first.
                    if (superClasses.contains(_fabricRole)) {
                        mde.setDimensionUri(ROLE.toString());
                        mde.setValue(CUri.create(dimensionURI));
                    } else if (superClasses.contains(_fabricChannel)) {
                        mde.setDimensionUri(CHANNEL.toString());
                        mde.setValue(CUri.create(dimensionURI));
                    }                    
                }

                
                return mde;
            }

            /**
             * Determines if a dimension is a model dimension or an assertion dimension.
             * @param dimc the dimension condition (from the old style)
             * @return true if the condition is a model dimension, false otherwise 
             */
            private boolean isModelDimension(final DimensionCondition dimc) {
                
                // if there are no restrictions, then it has to be a model dimension
                if (dimc.getDirectRestrictions().isEmpty()) {
                    return true;
                } else {
                    // if the dimension is on the ID of the restriction, it is a model dimension.
                    // otherwise, it is an assertion dimension
                    final DirectRestriction dr = dimc.getDirectRestrictions().get(0);
                    // A restriction on the "ID" property compares identity, so it is treated as a
                    // model dimension. Any other property makes it an assertion dimension.
                    if ("ID".equals(dr.getProperty())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }
}
