/* Stand-in for the outside class RdfsConstants. */
package com.galvofen.support.rdf;

import com.galvofen.wsf.support.uri.CUri;

public interface RdfsConstants {

    CUri RDFS_LABEL_CURI = CUri.create("rdfs:label");
    CUri RDFS_COMMENT_CURI = CUri.create("rdfs:comment");
}
