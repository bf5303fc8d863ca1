/* Stand-in for the outside class BooleanExpression. */
package com.ibm.websphere.fabric.policy.condition;

import java.util.ArrayList;
import java.util.List;

public class BooleanExpression extends Expression {

    private final String _operator;
    private final List<Expression> _operands = new ArrayList<Expression>();

    BooleanExpression(final String operator) {
        _operator = operator;
    }

    public void add(final Expression operand) {
        _operands.add(operand);
    }

    /** "and", "or" or "not". */
    public String getOperator() {
        return _operator;
    }

    public List<Expression> getOperands() {
        return _operands;
    }
}
