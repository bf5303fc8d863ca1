/* Stand-in for the outside interface IPropertyCondition. */
package com.ibm.ws.fabric.model.policy;

import com.galvofen.wsf.support.uri.CUri;
import com.ibm.wsspi.fabric.repository.binding.OntologyClass;

@OntologyClass(uri = PolicyOntology.NS + "PropertyCondition")
public interface IPropertyCondition extends IFabricPolicyCondition {

    void setAssertion(CUri assertion);

    void setAssertionProperty(CUri property);

    void setComparator(String comparator);

    void setValue(Object value);
}
