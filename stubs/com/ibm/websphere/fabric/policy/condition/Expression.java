/* Stand-in for the outside class Expression. */
package com.ibm.websphere.fabric.policy.condition;

public abstract class Expression {
}
