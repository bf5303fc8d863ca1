/* Stand-in for the outside interface IFabricPolicyContainer. */
package com.ibm.ws.fabric.model.policy;

import com.galvofen.wsf.model.IThing;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "FabricPolicyContainer")
public interface IFabricPolicyContainer extends IThing {

    void setPriority(Integer priority);

    void setContainedAttachment(IFabricPolicyAttachment attachment);
}
