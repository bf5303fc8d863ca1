/* Stand-in for the outside class OrCondition. */
package com.ibm.ws.fabric.policy.lhs;

import java.util.List;

public class OrCondition extends LhsCondition {

    OrCondition(final List<LhsCondition> conditions) {
        super(conditions);
    }

    boolean accept(final LhsVisitor visitor) {
        return visitor.visit(this);
    }
}
