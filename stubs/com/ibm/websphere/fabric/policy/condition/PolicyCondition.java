/* Stand-in for the outside class PolicyCondition. */
package com.ibm.websphere.fabric.policy.condition;

import com.ibm.ws.fabric.policy.ont.PolicyConditionOntologyWriter;

public class PolicyCondition {

    private Expression _rootExpression;

    public static AndExpression createAnd() {
        return new AndExpression();
    }

    public static BooleanExpression createOr() {
        return new BooleanExpression("or");
    }

    public static BooleanExpression createNot() {
        return new BooleanExpression("not");
    }

    public static ModelDimensionExpression createModelExpression() {
        return new ModelDimensionExpression();
    }

    public static AssertionDimensionExpression createAssertionExpression() {
        return new AssertionDimensionExpression();
    }

    public void setRootExpression(final Expression rootExpression) {
        _rootExpression = rootExpression;
    }

    /** Hands the tree to the writer. */
    public void visit(final PolicyConditionOntologyWriter writer) {
        writer.visit(_rootExpression);
    }
}
