/* Stand-in for the outside class Facilities. */
package com.ibm.ws.repository.ontology.migration.support;

import com.galvofen.framework.triples.TripleStore;

public record Facilities(TripleStore tripleStore) {
}
