/* Stand-in for the outside class MigrationScope. */
package com.ibm.ws.repository.ontology.migration.concepts;

import com.galvofen.wsf.support.uri.CUri;

public final class MigrationScope {

    private final String _namespace;

    public MigrationScope(final String namespace) {
        _namespace = namespace;
    }

    /** Whether the subject's URI starts with the namespace. */
    public boolean contains(final CUri subject) {
        return subject.toString().startsWith(_namespace);
    }

    public String toString() {
        return _namespace;
    }
}
