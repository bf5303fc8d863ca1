/* Stand-in for the outside class PolicyOntology. */
package com.galvofen.wsf.model.policy;

import com.galvofen.wsf.support.uri.CUri;

public interface PolicyOntology {

    String NS = "http://www.zalrodex.com/2005/10/wsf/policy#";

    interface Classes {
        CUri POLICY_CURI = CUri.create(NS + "Policy");
    }

    interface Properties {
        CUri POLICY_ASSERTION_CURI = CUri.create(NS + "policyAssertion");
    }
}
