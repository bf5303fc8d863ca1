/* Stand-in for the outside interface IPolicyExpression. */
package com.ibm.websphere.repository.policy;

import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "Policy")
public interface IPolicyExpression {
}
