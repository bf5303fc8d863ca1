/* Stand-in for the outside interface IFabricPolicyCondition. */
package com.ibm.ws.fabric.model.policy;

import com.galvofen.wsf.model.IThing;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "FabricPolicyCondition")
public interface IFabricPolicyCondition extends IThing {
}
