/* Stand-in for the outside class TripleStore. */
package com.galvofen.framework.triples;

import java.util.List;

import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;

public final class TripleStore {

    private final Graph _graph;

    public TripleStore(final Graph graph) {
        _graph = graph;
    }

    public void add(final Node subject, final Node predicate, final Node object) {
        _graph.add(subject, predicate, object);
    }

    /** Removes every triple that matches; Node.ANY matches anything. */
    public void remove(final Node subject, final Node predicate, final Node object) {
        _graph.remove(subject, predicate, object);
    }

    /** The triples that match; Node.ANY matches anything. */
    public List<Triple> find(final Node subject, final Node predicate, final Node object) {
        return _graph.find(subject, predicate, object).toList();
    }
}
