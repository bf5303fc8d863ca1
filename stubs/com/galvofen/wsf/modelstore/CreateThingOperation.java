/* Stand-in for the outside class CreateThingOperation. */
package com.galvofen.wsf.modelstore;

import com.galvofen.support.rdf.OwlTypeUris;
import com.galvofen.wsf.model.IThing;
import com.galvofen.wsf.support.uri.CUri;

public final class CreateThingOperation {

    private final InstanceAccess _session;
    private final CUri _id;
    private CUri _type;

    CreateThingOperation(final InstanceAccess session, final CUri id) {
        _session = session;
        _id = id;
    }

    public void setOntType(final CUri type) {
        _type = type;
    }

    /** Writes the object's rdf:type and wsf:classInstanceOf and returns it. */
    public IThing create() {
        _session._store.add(_id.asNode(), OwlTypeUris.RDF_TYPE_CURI.asNode(), _type.asNode());
        _session._store.add(_id.asNode(), InstanceAccess.CLASS_INSTANCE_OF.asNode(), _type.asNode());
        return _session.load(_id);
    }
}
