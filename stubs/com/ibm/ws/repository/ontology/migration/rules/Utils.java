/* Stand-in for the outside class Utils. */
package com.ibm.ws.repository.ontology.migration.rules;

import com.galvofen.wsf.modelstore.InstanceAccess;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;
import com.ibm.ws.fabric.modelstore.session.IPersistedObject;

public final class Utils {

    private Utils() {
    }

    /** A reference to the URI; null for null. */
    public static TypedLexicalValue asTlv(final CUri uri) {
        return uri == null ? null : TypedLexicalValue.forUri(uri);
    }

    /** The URI a value names; null for null. */
    public static CUri asCUri(final Object value) {
        return value == null ? null : CUri.create(value.toString());
    }

    public static IPersistedObject load(final CUri id, final InstanceAccess session) {
        return (IPersistedObject) session.load(id);
    }

    /** The object, or null where the store holds nothing about the subject. */
    public static IPersistedObject loadExisting(final CUri id, final InstanceAccess session) {
        return session.exists(id) ? load(id, session) : null;
    }
}
