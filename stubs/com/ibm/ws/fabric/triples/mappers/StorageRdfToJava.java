/* Stand-in for the outside class StorageRdfToJava. */
package com.ibm.ws.fabric.triples.mappers;

import com.galvofen.wsf.support.types.TypedLexicalValue;

public final class StorageRdfToJava {

    private static final StorageRdfToJava INSTANCE = new StorageRdfToJava();

    public static StorageRdfToJava getInstance() {
        return INSTANCE;
    }

    /** The Java value that the literal's datatype gives, such as an Integer for xsd:int. */
    public Object convertToCanonical(final TypedLexicalValue value) {
        return value.getNode().getLiteralValue();
    }
}
