/* Stand-in for the outside class NotCondition. */
package com.ibm.ws.fabric.policy.lhs;

import java.util.List;

public class NotCondition extends LhsCondition {

    NotCondition(final List<LhsCondition> conditions) {
        super(conditions);
    }

    boolean accept(final LhsVisitor visitor) {
        return visitor.visit(this);
    }
}
