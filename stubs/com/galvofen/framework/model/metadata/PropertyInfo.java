/* Stand-in for the outside class PropertyInfo. */
package com.galvofen.framework.model.metadata;

import com.galvofen.framework.triples.TripleStore;

import java.net.URI;
import java.util.List;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.vocabulary.RDFS;

public final class PropertyInfo {

    private final URI _uri;
    private final TripleStore _store;

    PropertyInfo(final URI uri, final TripleStore store) {
        _uri = uri;
        _store = store;
    }

    /** One rdfs:range of the property, or null where it has none. */
    public URI getOneInRange() {
        final List<Triple> ranges = _store.find(NodeFactory.createURI(_uri.toString()), RDFS.Nodes.range, Node.ANY);
        return ranges.isEmpty() ? null : URI.create(ranges.get(0).getObject().getURI());
    }
}
