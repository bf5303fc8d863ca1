/* Stand-in for the outside interface IConditionGroup. */
package com.ibm.ws.fabric.model.policy;

import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

import java.util.List;

@OntologyClass(uri = PolicyOntology.NS + "ConditionGroup")
public interface IConditionGroup extends IFabricPolicyCondition {

    void setGroupedCondition(List<IFabricPolicyCondition> conditions);
}
