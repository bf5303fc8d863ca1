/* Stand-in for the outside class VersionUtils. */
package com.ibm.ws.repository.ontology.migration.util;

import com.galvofen.framework.triples.TripleStore;
import com.galvofen.wsf.support.uri.CUri;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;

import java.util.List;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;

public final class VersionUtils {

    public static final CUri CORE_ONTOLOGY = CUri.create("http://www.zalrodex.com/2005/10/catalog");
    public static final CUri VERSION_INFO = CUri.create("owl:versionInfo");

    private VersionUtils() {
    }

    /** The version the store records for the core ontology, such as "fabric-catalog 6.1.2"; null where none. */
    public static VersionNumber determineCoreOntologyVersion(final TripleStore store, final Reporter reporter) {
        final List<Triple> found = store.find(CORE_ONTOLOGY.asNode(), VERSION_INFO.asNode(), Node.ANY);
        if (found.isEmpty()) {
            return null;
        }
        final String[] parts = found.get(0).getObject().getLiteralLexicalForm().split("[ .]");
        return new VersionNumber(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }
}
