/* Stand-in for the outside class InstanceAccess. */
package com.galvofen.wsf.modelstore;

import com.galvofen.framework.model.metadata.MetadataRegistry;
import com.galvofen.framework.triples.TripleStore;
import com.galvofen.support.rdf.OwlTypeUris;
import com.galvofen.wsf.model.IThing;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;
import com.ibm.ws.fabric.modelstore.session.IPersistedObject;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;

public class InstanceAccess {

    static final CUri CLASS_INSTANCE_OF = CUri.create("wsf:classInstanceOf");

    final TripleStore _store;
    private final InterfaceFamily _family;

    /** Opens a session; the family may be null. */
    public InstanceAccess(final TripleStore store, final InterfaceFamily family) {
        _store = store;
        _family = family;
    }

    public CreateThingOperation createCreateOperation(final CUri id) {
        return new CreateThingOperation(this, id);
    }

    /** Removes all triples of the object's subject. */
    public void delete(final IThing thing) {
        _store.remove(NodeFactory.createURI(thing.getId()), Node.ANY, Node.ANY);
    }

    public MetadataRegistry getMetadataRegistry() {
        return new MetadataRegistry(_store);
    }

    /** Whether the store holds anything about the subject. */
    public boolean exists(final CUri id) {
        return !_store.find(id.asNode(), Node.ANY, Node.ANY).isEmpty();
    }

    /** The object of the subject, implementing the family's interface for its class. */
    public IThing load(final CUri id) {
        final List<Class<?>> types = new ArrayList<Class<?>>(List.of(IThing.class, IPersistedObject.class));
        final Handler handler = new Handler(id.asNode());
        Set<Node> type = handler.values(CLASS_INSTANCE_OF.asNode());
        if (type.isEmpty()) {
            type = handler.values(OwlTypeUris.RDF_TYPE_CURI.asNode());
        }
        if (_family != null && !type.isEmpty()) {
            final Class<?> bound = _family.getInterfaceForType(CUri.create(type.iterator().next().getURI()));
            if (bound != null) {
                types.add(bound);
            }
        }
        return (IThing) Proxy.newProxyInstance(IThing.class.getClassLoader(), types.toArray(new Class<?>[0]), handler);
    }

    /** One handler for every object: reads and writes the subject's triples. */
    private final class Handler implements InvocationHandler {

        private final Node _subject;

        private Handler(final Node subject) {
            _subject = subject;
        }

        public Object invoke(final Object proxy, final Method method, final Object[] args) {
            final String name = method.getName();
            switch (name) {
                case "getId":
                case "toString":
                    return _subject.getURI();
                case "hashCode":
                    return _subject.hashCode();
                case "equals":
                    return args[0] instanceof IThing && ((IThing) args[0]).getId().equals(_subject.getURI());
                case "getProperty":
                    final Set<Node> values = values(NodeFactory.createURI(args[0].toString()));
                    if (method.getDeclaringClass() == IPersistedObject.class) {
                        final Set<TypedLexicalValue> all = new LinkedHashSet<TypedLexicalValue>();
                        values.forEach(value -> all.add(new TypedLexicalValue(value)));
                        return new IPersistedObject.Values(all);
                    }
                    return toJava(values);
                case "setProperty":
                    write(args[0].toString(), args[1]);
                    return null;
                case "clearProperty":
                    write(args[0].toString(), null);
                    return null;
            }
            final String namespace = CUri.create(method.getDeclaringClass().getAnnotation(OntologyClass.class).uri()).getNamespaceUri();
            final String property = namespace + Character.toLowerCase(name.charAt(3)) + name.substring(4);
            if (name.startsWith("set")) {
                write(property, args[0]);
                return null;
            }
            final Set<Node> values = values(NodeFactory.createURI(property));
            if (Collection.class.isAssignableFrom(method.getReturnType())) {
                final List<IThing> loaded = new ArrayList<IThing>();
                values.forEach(value -> loaded.add(load(CUri.create(value.getURI()))));
                return loaded;
            }
            return toJava(values);
        }

        private Set<Node> values(final Node predicate) {
            final Set<Node> values = new LinkedHashSet<Node>();
            for (final Triple t : _store.find(_subject, predicate, Node.ANY)) {
                values.add(t.getObject());
            }
            return values;
        }

        /** One value: a reference as a URI, a literal as its Java value. */
        private Object toJava(final Set<Node> values) {
            if (values.isEmpty()) {
                return null;
            }
            final Node value = values.iterator().next();
            return value.isURI() ? URI.create(value.getURI()) : value.getLiteralValue();
        }

        /** Replaces the property's values; a collection gives all its elements, null gives nothing. */
        private void write(final String property, final Object value) {
            final Node predicate = NodeFactory.createURI(property);
            _store.remove(_subject, predicate, Node.ANY);
            for (final Object each : value instanceof Collection ? (Collection<?>) value : Collections.singleton(value)) {
                if (each != null) {
                    _store.add(_subject, predicate, toNode(each));
                }
            }
        }

        private Node toNode(final Object value) {
            if (value instanceof TypedLexicalValue) {
                return ((TypedLexicalValue) value).getNode();
            }
            if (value instanceof IThing) {
                return NodeFactory.createURI(((IThing) value).getId());
            }
            if (value instanceof CUri || value instanceof URI) {
                return NodeFactory.createURI(value.toString());
            }
            return NodeFactory.createLiteralByValue(value);
        }
    }
}
