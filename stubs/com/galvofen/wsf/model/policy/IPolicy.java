/* Stand-in for the outside interface IPolicy. */
package com.galvofen.wsf.model.policy;

import com.galvofen.wsf.model.IThing;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

import java.net.URI;
import java.util.Collection;

@OntologyClass(uri = PolicyOntology.NS + "Policy")
public interface IPolicy extends IThing {

    Integer getPriority();

    URI getPolicyTarget();

    Object getEffectiveDate();

    Object getExpirationDate();

    Collection<IPolicyCondition> getPolicyCondition();

    Collection<IThing> getPolicyAssertion();
}
