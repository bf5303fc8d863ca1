/* Stand-in for the outside class OwlTypeUris. */
package com.galvofen.support.rdf;

import com.galvofen.wsf.support.uri.CUri;

public interface OwlTypeUris {

    CUri RDF_TYPE_CURI = CUri.create("rdf:type");
}
