/* Stand-in for the outside class SubjectFilter. */
package com.ibm.ws.repository.ontology.migration.concepts;

import com.galvofen.framework.triples.TripleStore;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;

public final class SubjectFilter {

    private final List<Triple> _constraints = new ArrayList<Triple>();

    public void addConstraint(final CUri predicate, final TypedLexicalValue value) {
        _constraints.add(Triple.create(Node.ANY, predicate.asNode(), value.getNode()));
    }

    public List<CUri> select(final TripleStore store) {
        final Set<CUri> selected = new LinkedHashSet<CUri>();
        for (final Triple t : store.find(Node.ANY, Node.ANY, Node.ANY)) {
            if (t.getSubject().isURI()) {
                selected.add(CUri.create(t.getSubject().getURI()));
            }
        }
        for (final Triple c : _constraints) {
            selected.removeIf(subject -> store.find(subject.asNode(), c.getPredicate(), c.getObject()).isEmpty());
        }
        return new ArrayList<CUri>(selected);
    }
}
