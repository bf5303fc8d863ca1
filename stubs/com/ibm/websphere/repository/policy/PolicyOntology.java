/* Stand-in for the outside class PolicyOntology. */
package com.ibm.websphere.repository.policy;

import com.galvofen.wsf.support.uri.CUri;

public interface PolicyOntology {

    String NS = "http://www.zalrodex.com/2006/03/repository/policy#";

    interface Classes {
        CUri POLICY_CURI = CUri.create(NS + "Policy");
    }

    interface Properties {
        String ATTACHED_EXPRESSION_URI = NS + "attachedExpression";
        String POLICY_ASSERTION_URI = NS + "policyAssertion";
    }
}
