/* Stand-in for the outside class PolicyOntology. */
package com.ibm.ws.fabric.model.policy;

import com.galvofen.wsf.support.uri.CUri;

public interface PolicyOntology {

    String NS = "http://www.zalrodex.com/2006/03/fabric/policy#";

    interface Classes {
        CUri FABRIC_POLICY_CONTAINER_CURI = CUri.create(NS + "FabricPolicyContainer");
        CUri FABRIC_POLICY_ATTACHMENT_CURI = CUri.create(NS + "FabricPolicyAttachment");
        CUri VOCABULARY_CONDITION_CURI = CUri.create(NS + "VocabularyCondition");
    }

    interface Properties {
        CUri CONTAINED_EXPRESSION_CURI = CUri.create(NS + "containedExpression");
        CUri CONDITION_INLINE_VALUE_CURI = CUri.create(NS + "conditionInlineValue");
    }
}
