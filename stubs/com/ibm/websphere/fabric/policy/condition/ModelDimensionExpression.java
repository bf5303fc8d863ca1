/* Stand-in for the outside class ModelDimensionExpression. */
package com.ibm.websphere.fabric.policy.condition;

public class ModelDimensionExpression extends DimensionExpression {

    private String _dimensionUri;

    public String getDimensionUri() {
        return _dimensionUri;
    }

    public void setDimensionUri(final String dimensionUri) {
        _dimensionUri = dimensionUri;
    }
}
