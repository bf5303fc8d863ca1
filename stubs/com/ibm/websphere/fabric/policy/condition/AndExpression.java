/* Stand-in for the outside class AndExpression. */
package com.ibm.websphere.fabric.policy.condition;

public class AndExpression extends BooleanExpression {

    AndExpression() {
        super("and");
    }
}
