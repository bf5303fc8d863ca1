/* Stand-in for the outside class MetadataRegistry. */
package com.galvofen.framework.model.metadata;

import com.galvofen.framework.triples.TripleStore;

import java.net.URI;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;

public final class MetadataRegistry {

    private final TripleStore _store;

    public MetadataRegistry(final TripleStore store) {
        _store = store;
    }

    /** The class, or null where no triple names it. */
    public ClassInfo getClassInfo(final URI uri) {
        final Node node = NodeFactory.createURI(uri.toString());
        if (_store.find(node, Node.ANY, Node.ANY).isEmpty() && _store.find(Node.ANY, Node.ANY, node).isEmpty()) {
            return null;
        }
        return new ClassInfo(uri, _store);
    }

    public PropertyInfo getPropertyInfo(final URI uri) {
        return new PropertyInfo(uri, _store);
    }
}
