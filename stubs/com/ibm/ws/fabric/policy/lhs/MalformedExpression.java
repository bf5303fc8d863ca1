/* Stand-in for the outside class MalformedExpression. */
package com.ibm.ws.fabric.policy.lhs;

public class MalformedExpression extends RuntimeException {

    public MalformedExpression(final String message) {
        super(message);
    }
}
