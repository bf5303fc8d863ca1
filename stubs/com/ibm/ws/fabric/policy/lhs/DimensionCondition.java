/* Stand-in for the outside class DimensionCondition. */
package com.ibm.ws.fabric.policy.lhs;

import com.galvofen.wsf.support.uri.CUri;

import java.util.List;

public class DimensionCondition extends LhsCondition {

    private String _dimension;
    private final List<DirectRestriction> _directRestrictions;

    DimensionCondition(final String dimension, final List<DirectRestriction> directRestrictions) {
        super(List.of());
        _dimension = dimension;
        _directRestrictions = directRestrictions;
    }

    public String getDimension() {
        return _dimension;
    }

    public List<DirectRestriction> getDirectRestrictions() {
        return _directRestrictions;
    }

    boolean accept(final LhsVisitor visitor) {
        return visitor.visit(this);
    }

    public void unabbreviate() {
        _dimension = CUri.create(_dimension).toString();
        for (final DirectRestriction restriction : _directRestrictions) {
            restriction.unabbreviate();
        }
    }
}
