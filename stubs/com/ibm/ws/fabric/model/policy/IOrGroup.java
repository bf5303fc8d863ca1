/* Stand-in for the outside interface IOrGroup. */
package com.ibm.ws.fabric.model.policy;

import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "OrGroup")
public interface IOrGroup extends IConditionGroup {
}
