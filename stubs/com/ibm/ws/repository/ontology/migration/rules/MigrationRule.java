/* Stand-in for the outside interface MigrationRule. */
package com.ibm.ws.repository.ontology.migration.rules;

import com.ibm.ws.repository.ontology.migration.CatalogMigrationContext;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;

public interface MigrationRule {

    void execute(MigrationScope scope, CatalogMigrationContext context, Reporter reporter);
}
