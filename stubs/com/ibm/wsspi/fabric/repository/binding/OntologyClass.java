/* Stand-in for the outside annotation OntologyClass. */
package com.ibm.wsspi.fabric.repository.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OntologyClass {

    String uri();
}
