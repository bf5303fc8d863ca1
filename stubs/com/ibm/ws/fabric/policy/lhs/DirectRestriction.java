/* Stand-in for the outside class DirectRestriction. */
package com.ibm.ws.fabric.policy.lhs;

import com.galvofen.wsf.support.uri.CUri;
import com.ibm.websphere.fabric.policy.condition.Variable;

public class DirectRestriction {

    private String _property;
    private final String _comparator;
    /** The value as written: ?name, "text" or a name. */
    private String _value;

    DirectRestriction(final String property, final String comparator, final String value) {
        _property = property;
        _comparator = comparator;
        _value = value;
    }

    public String getProperty() {
        return _property;
    }

    public String getComparator() {
        return _comparator;
    }

    /** A Variable for ?name, the text between the quotes, or the name. */
    public Object getValue() {
        if (_value.startsWith("?")) {
            return new Variable(_value.substring(1));
        }
        return _value.startsWith("\"") ? _value.substring(1, _value.length() - 1) : _value;
    }

    void unabbreviate() {
        _property = CUri.create(_property).toString();
        if (!_value.matches("[?\"].*")) {
            _value = CUri.create(_value).toString();
        }
    }
}
