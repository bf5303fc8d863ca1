/* Stand-in for the outside interface IModelCondition. */
package com.ibm.ws.fabric.model.policy;

import com.galvofen.wsf.support.uri.CUri;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "ModelCondition")
public interface IModelCondition extends IFabricPolicyCondition {

    void setDimension(CUri dimension);

    void setValue(Object value);
}
