/* Stand-in for the outside interface IFabricPolicyAttachment. */
package com.ibm.ws.fabric.model.policy;

import com.galvofen.wsf.model.IThing;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

import java.net.URI;
import java.util.Set;

@OntologyClass(uri = PolicyOntology.NS + "FabricPolicyAttachment")
public interface IFabricPolicyAttachment extends IThing {

    void setPolicyTargetURI(URI target);

    void setEffectiveDate(Object date);

    void setExpirationDate(Object date);

    void setPolicyAttachmentCondition(Set conditions);
}
