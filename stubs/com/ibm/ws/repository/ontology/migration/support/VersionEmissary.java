/* Stand-in for the outside interface VersionEmissary. */
package com.ibm.ws.repository.ontology.migration.support;

import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;

public interface VersionEmissary {

    VersionNumber getTargetVersion();

    boolean setFacilities(Facilities facilities, Reporter reporter);

    boolean isAtTargetVersion();

    boolean canMigrateFrom(VersionNumber currentVersion);

    boolean migrateToTargetVersion(VersionNumber currentVersion, MigrationScope scope, Reporter reporter);
}
