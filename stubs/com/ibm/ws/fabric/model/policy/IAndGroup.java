/* Stand-in for the outside interface IAndGroup. */
package com.ibm.ws.fabric.model.policy;

import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "AndGroup")
public interface IAndGroup extends IConditionGroup {
}
