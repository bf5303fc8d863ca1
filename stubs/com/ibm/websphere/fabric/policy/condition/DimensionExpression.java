/* Stand-in for the outside class DimensionExpression. */
package com.ibm.websphere.fabric.policy.condition;

public abstract class DimensionExpression extends Expression {

    private Object _value;

    public Object getValue() {
        return _value;
    }

    public void setValue(final Object value) {
        _value = value;
    }
}
