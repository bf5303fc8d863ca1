/* Stand-in for the outside interface IThing. */
package com.galvofen.wsf.model;

public interface IThing {

    /** The subject's URI. */
    String getId();

    /** One value of the property: a reference as a java.net.URI, a literal as its Java value. */
    Object getProperty(String propertyUri);

    /** Replaces the property's values. */
    void setProperty(String propertyUri, Object value);
}
