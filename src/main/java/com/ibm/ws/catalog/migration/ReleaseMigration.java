package com.ibm.ws.catalog.migration;

import com.ibm.ws.catalog.migration.to600.V600Emissary;
import com.ibm.ws.catalog.migration.to602.V602Emissary;
import com.ibm.ws.catalog.migration.to610.V610Emissary;
import com.ibm.ws.catalog.migration.to611.V611Emissary;
import com.ibm.ws.catalog.migration.to612.V612Emissary;
import com.ibm.ws.catalog.migration.to620.V620Emissary;
import com.ibm.ws.catalog.migration.to621.V621Emissary;
import com.ibm.ws.repository.ontology.migration.support.VersionEmissary;

import java.util.ArrayList;
import java.util.List;

/** useful class to categorize the different migration emissaries */
public final class ReleaseMigration {

    private ReleaseMigration() {
        super();
    }
    
    /**
     * @return a list of emissaries applicable only to the current migration
     */
    public static List<VersionEmissary> getCurrentMigration() {
        // Holds only the newest emissary, so a repository already at the previous release runs
        // just the last step. When a newer emissary is added, it replaces this entry.
        List<VersionEmissary> currentMigration = new ArrayList<VersionEmissary>();
        // add an instance of your most current version emissary here
        currentMigration.add(new V621Emissary());

        return currentMigration;
    }
    
    /**
     * Returns one new instance of every emissary in ascending release order. A full upgrade runs
     * each step on the output of the one before, so list order is the migration order.
     */
    public static List<VersionEmissary> getAllMigrations() {
        List<VersionEmissary> currentMigration = new ArrayList<VersionEmissary>();
        // add an instance of each emissary in order here
        currentMigration.add(new V600Emissary());
        currentMigration.add(new V602Emissary());
        currentMigration.add(new V610Emissary());
        currentMigration.add(new V611Emissary());
        currentMigration.add(new V612Emissary());
        currentMigration.add(new V620Emissary());
        // A new emissary goes after this one. Inserting it earlier would run its step before
        // changes it may depend on.
        currentMigration.add(new V621Emissary());

        return currentMigration;
    }
}
