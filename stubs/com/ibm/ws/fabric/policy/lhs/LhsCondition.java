/* Stand-in for the outside class LhsCondition. */
package com.ibm.ws.fabric.policy.lhs;

import java.util.List;

public abstract class LhsCondition {

    private final List<LhsCondition> _conditions;

    LhsCondition(final List<LhsCondition> conditions) {
        _conditions = conditions;
    }

    public List<LhsCondition> getConditions() {
        return _conditions;
    }

    /** Visits this condition, then its children where the visitor returns true. */
    public void visit(final LhsVisitor visitor) {
        if (accept(visitor)) {
            for (final LhsCondition child : _conditions) {
                child.visit(visitor);
            }
        }
    }

    abstract boolean accept(LhsVisitor visitor);

    /** Turns every prefix:local name whose prefix is known into the full URI. */
    public void unabbreviate() {
        for (final LhsCondition child : _conditions) {
            child.unabbreviate();
        }
    }
}
