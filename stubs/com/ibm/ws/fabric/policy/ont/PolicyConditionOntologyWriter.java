/* Stand-in for the outside class PolicyConditionOntologyWriter. */
package com.ibm.ws.fabric.policy.ont;

import com.galvofen.wsf.modelstore.CreateThingOperation;
import com.galvofen.wsf.modelstore.InstanceAccess;
import com.galvofen.wsf.support.uri.CUri;
import com.ibm.websphere.fabric.policy.condition.AssertionDimensionExpression;
import com.ibm.websphere.fabric.policy.condition.BooleanExpression;
import com.ibm.websphere.fabric.policy.condition.Expression;
import com.ibm.websphere.fabric.policy.condition.ModelDimensionExpression;
import com.ibm.websphere.repository.base.BaseOntology;
import com.ibm.ws.fabric.model.policy.IAndGroup;
import com.ibm.ws.fabric.model.policy.IConditionGroup;
import com.ibm.ws.fabric.model.policy.IFabricPolicyCondition;
import com.ibm.ws.fabric.model.policy.IModelCondition;
import com.ibm.ws.fabric.model.policy.INotCondition;
import com.ibm.ws.fabric.model.policy.IOrGroup;
import com.ibm.ws.fabric.model.policy.IPropertyCondition;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

import java.util.ArrayList;
import java.util.List;

public class PolicyConditionOntologyWriter {

    private final InstanceAccess _session;
    private final CUri _containerId;
    private final CUri _namespace;
    private IFabricPolicyCondition _policyCondition;

    public PolicyConditionOntologyWriter(final InstanceAccess session, final CUri containerId, final CUri namespace) {
        _session = session;
        _containerId = containerId;
        _namespace = namespace;
    }

    /** Writes the tree under the root expression, one object a node. */
    public void visit(final Expression root) {
        _policyCondition = write(root);
    }

    /** The object of the root node. */
    public IFabricPolicyCondition getPolicyCondition() {
        return _policyCondition;
    }

    private IFabricPolicyCondition write(final Expression expression) {
        if (expression instanceof ModelDimensionExpression model) {
            final IModelCondition condition = create(IModelCondition.class);
            condition.setDimension(CUri.create(model.getDimensionUri()));
            condition.setValue(model.getValue());
            return condition;
        }
        if (expression instanceof AssertionDimensionExpression assertion) {
            final IPropertyCondition condition = create(IPropertyCondition.class);
            condition.setAssertion(CUri.create(assertion.getAssertionUri()));
            condition.setAssertionProperty(CUri.create(assertion.getAssertionPropertyUri()));
            condition.setComparator(assertion.getValueComparator());
            condition.setValue(assertion.getValue());
            return condition;
        }
        final BooleanExpression group = (BooleanExpression) expression;
        final List<IFabricPolicyCondition> operands = new ArrayList<IFabricPolicyCondition>();
        for (final Expression operand : group.getOperands()) {
            operands.add(write(operand));
        }
        if ("not".equals(group.getOperator())) {
            final INotCondition condition = create(INotCondition.class);
            condition.setNegatedCondition(operands.get(0));
            return condition;
        }
        final IConditionGroup condition = create("and".equals(group.getOperator()) ? IAndGroup.class : IOrGroup.class);
        condition.setGroupedCondition(operands);
        return condition;
    }

    /** Creates an object of the interface's class under the container and in its namespace. */
    private <T extends IFabricPolicyCondition> T create(final Class<? extends T> type) {
        final CreateThingOperation cto = _session.createCreateOperation(CUri.createUnique(_containerId.getNamespaceUri()));
        cto.setOntType(CUri.create(type.getAnnotation(OntologyClass.class).uri()));
        final T condition = type.cast(cto.create());
        condition.setProperty(BaseOntology.Properties.TOP_LEVEL_PARENT_URI, _containerId);
        condition.setProperty(BaseOntology.Properties.ONTOLOGY_URI, _namespace);
        return condition;
    }
}
