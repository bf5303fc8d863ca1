/* Stand-in for the outside interface IPersistedObject. */
package com.ibm.ws.fabric.modelstore.session;

import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;

import java.util.Set;

public interface IPersistedObject {

    Values getProperty(CUri property);

    /** Replaces the property's values. */
    void setProperty(CUri property, Object value);

    void clearProperty(CUri property);

    /** The values of one property. */
    final class Values {

        private final Set<TypedLexicalValue> _all;

        public Values(final Set<TypedLexicalValue> all) {
            _all = all;
        }

        public Set<TypedLexicalValue> getAll() {
            return _all;
        }

        /** The one value, or null where there is none. */
        public TypedLexicalValue asFunctional() {
            return _all.isEmpty() ? null : _all.iterator().next();
        }
    }
}
