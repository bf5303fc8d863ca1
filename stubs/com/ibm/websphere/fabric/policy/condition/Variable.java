/* Stand-in for the outside class Variable. */
package com.ibm.websphere.fabric.policy.condition;

public class Variable {

    private final String _variableId;

    public Variable(final String variableId) {
        _variableId = variableId;
    }

    public String getVariableId() {
        return _variableId;
    }
}
