/* Stand-in for the outside class AndCondition. */
package com.ibm.ws.fabric.policy.lhs;

import java.util.List;

public class AndCondition extends LhsCondition {

    AndCondition(final List<LhsCondition> conditions) {
        super(conditions);
    }

    boolean accept(final LhsVisitor visitor) {
        return visitor.visit(this);
    }
}
