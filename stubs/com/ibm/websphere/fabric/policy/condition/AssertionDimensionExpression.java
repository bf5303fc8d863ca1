/* Stand-in for the outside class AssertionDimensionExpression. */
package com.ibm.websphere.fabric.policy.condition;

public class AssertionDimensionExpression extends DimensionExpression {

    private String _assertionUri;
    private String _valueComparator;
    private String _assertionPropertyUri;

    public String getAssertionUri() {
        return _assertionUri;
    }

    public void setAssertionUri(final String assertionUri) {
        _assertionUri = assertionUri;
    }

    public String getValueComparator() {
        return _valueComparator;
    }

    public void setValueComparator(final String valueComparator) {
        _valueComparator = valueComparator;
    }

    public String getAssertionPropertyUri() {
        return _assertionPropertyUri;
    }

    public void setAssertionPropertyUri(final String assertionPropertyUri) {
        _assertionPropertyUri = assertionPropertyUri;
    }
}
