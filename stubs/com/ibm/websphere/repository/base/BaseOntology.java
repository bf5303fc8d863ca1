/* Stand-in for the outside class BaseOntology. */
package com.ibm.websphere.repository.base;

import com.galvofen.wsf.support.uri.CUri;

public interface BaseOntology {

    String NS = "http://www.zalrodex.com/2005/10/base#";

    interface Properties {
        String ONTOLOGY_URI = NS + "ontology";
        String TOP_LEVEL_PARENT_URI = NS + "topLevelParent";
        CUri ONTOLOGY_CURI = CUri.create(ONTOLOGY_URI);
        CUri TOP_LEVEL_PARENT_CURI = CUri.create(TOP_LEVEL_PARENT_URI);
    }
}
