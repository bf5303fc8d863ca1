/* Stand-in for the outside class LhsVisitor. */
package com.ibm.ws.fabric.policy.lhs;

public abstract class LhsVisitor {

    public boolean visit(final AndCondition condition) {
        return true;
    }

    public boolean visit(final OrCondition condition) {
        return true;
    }

    public boolean visit(final NotCondition condition) {
        return true;
    }

    public boolean visit(final DimensionCondition condition) {
        return true;
    }
}
