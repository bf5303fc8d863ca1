/* Stand-in for the outside interface IPolicyCondition. */
package com.galvofen.wsf.model.policy;

import com.galvofen.wsf.model.IThing;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "PolicyCondition")
public interface IPolicyCondition extends IThing {

    String getConditionStatement();
}
