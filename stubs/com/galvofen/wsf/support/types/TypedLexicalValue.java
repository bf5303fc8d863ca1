/* Stand-in for the outside class TypedLexicalValue. */
package com.galvofen.wsf.support.types;

import com.galvofen.wsf.support.uri.CUri;

import org.apache.jena.datatypes.TypeMapper;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;

public final class TypedLexicalValue {

    private final Node _node;

    public TypedLexicalValue(final Node node) {
        _node = node;
    }

    public static TypedLexicalValue createTyped(final String type, final String lexical) {
        return new TypedLexicalValue(NodeFactory.createLiteralDT(lexical, TypeMapper.getInstance().getSafeTypeByName(type)));
    }

    /** A reference to the given URI. */
    public static TypedLexicalValue forUri(final CUri uri) {
        return new TypedLexicalValue(uri.asNode());
    }

    public Node getNode() {
        return _node;
    }

    /** The URI of a reference, the lexical form of a literal. */
    public String toString() {
        return _node.isURI() ? _node.getURI() : _node.getLiteralLexicalForm();
    }

    public boolean equals(final Object other) {
        return other instanceof TypedLexicalValue && _node.equals(((TypedLexicalValue) other)._node);
    }

    public int hashCode() {
        return _node.hashCode();
    }
}
