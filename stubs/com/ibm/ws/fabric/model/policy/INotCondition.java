/* Stand-in for the outside interface INotCondition. */
package com.ibm.ws.fabric.model.policy;

import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "NotCondition")
public interface INotCondition extends IFabricPolicyCondition {

    void setNegatedCondition(IFabricPolicyCondition condition);
}
