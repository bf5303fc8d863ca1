/* Stand-in for the outside class ClassInfo. */
package com.galvofen.framework.model.metadata;

import com.galvofen.framework.triples.TripleStore;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.vocabulary.RDFS;

public final class ClassInfo {

    private final URI _uri;
    private final TripleStore _store;

    ClassInfo(final URI uri, final TripleStore store) {
        _uri = uri;
        _store = store;
    }

    /** Every class this one is a subclass of, directly or not. */
    public Set<ClassInfo> getAllSuperClasses() {
        final Set<ClassInfo> all = new HashSet<ClassInfo>();
        addSuperClasses(this, all);
        return all;
    }

    private void addSuperClasses(final ClassInfo type, final Set<ClassInfo> all) {
        for (final Triple t : _store.find(NodeFactory.createURI(type._uri.toString()), RDFS.Nodes.subClassOf, Node.ANY)) {
            final ClassInfo superClass = new ClassInfo(URI.create(t.getObject().getURI()), _store);
            if (all.add(superClass)) {
                addSuperClasses(superClass, all);
            }
        }
    }

    public boolean equals(final Object other) {
        return other instanceof ClassInfo && _uri.equals(((ClassInfo) other)._uri);
    }

    public int hashCode() {
        return _uri.hashCode();
    }
}
