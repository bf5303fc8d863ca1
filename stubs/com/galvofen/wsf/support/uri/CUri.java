/* Stand-in for the outside class CUri. */
package com.galvofen.wsf.support.uri;

import java.net.URI;
import java.util.Map;
import java.util.UUID;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;
import org.apache.jena.vocabulary.XSD;

public final class CUri {

    private static final Map<String, String> PREFIXES = Map.of("rdf", RDF.getURI(), "rdfs", RDFS.getURI(),
            "owl", OWL.getURI(), "xsd", XSD.getURI(), "wsf", "http://www.zalrodex.com/2005/10/wsf#");

    private final String _uri;

    private CUri(final String uri) {
        _uri = uri;
    }

    /** Creates a CUri from a full URI, or from a prefix:local name whose prefix is known. */
    public static CUri create(final String uri) {
        final int colon = uri.indexOf(':');
        final String namespace = colon < 0 ? null : PREFIXES.get(uri.substring(0, colon));
        return new CUri(namespace == null ? uri : namespace + uri.substring(colon + 1));
    }

    public static CUri create(final URI uri) {
        return create(uri.toString());
    }

    public static CUri createUnique(final String namespace) {
        return new CUri(namespace + UUID.randomUUID());
    }

    /** The URI up to and with its '#'. */
    public String getNamespaceUri() {
        return _uri.substring(0, _uri.indexOf('#') + 1);
    }

    public URI asUri() {
        return URI.create(_uri);
    }

    public Node asNode() {
        return NodeFactory.createURI(_uri);
    }

    public String toString() {
        return _uri;
    }

    public boolean equals(final Object other) {
        return other instanceof CUri && _uri.equals(((CUri) other)._uri);
    }

    public int hashCode() {
        return _uri.hashCode();
    }
}
