/* The host's part, as the repository migration tool does it: runs the emissaries on a catalog file. */
package com.ibm.ws.catalog.migration.example;

import com.galvofen.framework.triples.TripleStore;
import com.ibm.ws.catalog.migration.ReleaseMigration;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.Facilities;
import com.ibm.ws.repository.ontology.migration.support.VersionEmissary;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;
import com.ibm.ws.repository.ontology.migration.util.VersionUtils;

import java.util.List;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.riot.out.NodeFmtLib;

/**
 * Command-line host for the emissaries: it loads an RDF file into a store, runs the chosen
 * emissaries over it in list order, then prints the result.
 */
public final class MigrateCatalogFile {

    private MigrateCatalogFile() {
    }

    /** Arguments: catalog.nt scope-namespace [all] */
    public static void main(final String[] args) {
        // Jena's loadGraph picks the parser from the file's extension. Too few arguments end in an
        // ArrayIndexOutOfBoundsException before anything runs.
        final TripleStore store = new TripleStore(RDFDataMgr.loadGraph(args[0]));
        // Only a third argument equal to "all" selects the full chain. A missing or different
        // third argument runs only the current migration.
        final boolean all = args.length > 2 && "all".equals(args[2]);
        migrate(store, all ? ReleaseMigration.getAllMigrations() : ReleaseMigration.getCurrentMigration(),
                new MigrationScope(args[1]), new Reporter(System.out));
        dump(store).forEach(System.out::println);
    }

    /** Runs each emissary in order and records the target version of each one that migrates. */
    public static void migrate(final TripleStore store, final List<VersionEmissary> emissaries, final MigrationScope scope, final Reporter reporter) {
        // Each emissary that migrates replaces the owl-version-info literal on the core ontology
        // node with its target version.
        final Node core = VersionUtils.CORE_ONTOLOGY.asNode();
        final Node versionInfo = VersionUtils.VERSION_INFO.asNode();
        // All emissaries share one Facilities over the same store, so each one sees what the
        // earlier ones wrote.
        final Facilities facilities = new Facilities(store);
        for (final VersionEmissary emissary : emissaries) {
            final String name = emissary.getClass().getSimpleName();
            // This call must come before isAtTargetVersion. The emissaries shown read the store
            // through the context set here, and without it that context is null.
            emissary.setFacilities(facilities, reporter);
            if (emissary.isAtTargetVersion()) {
                reporter.trace(name + " is already at its target version " + emissary.getTargetVersion());
                continue;
            }
            // The version is read again for each emissary because an earlier pass in this loop may
            // already have rewritten it.
            final VersionNumber current = VersionUtils.determineCoreOntologyVersion(store, reporter);
            // Because of the short-circuit, migrateToTargetVersion runs only for a version the
            // emissary accepts. Its version is recorded only when it returns true.
            if (emissary.canMigrateFrom(current) && emissary.migrateToTargetVersion(current, scope, reporter)) {
                // Removing every old value first leaves exactly one version literal. Otherwise the
                // node would keep the old and new versions side by side.
                store.remove(core, versionInfo, Node.ANY);
                store.add(core, versionInfo, NodeFactory.createLiteralString(emissary.getTargetVersion().toString()));
            } else {
                // This branch covers both a refused version and a migration that returned false.
                // The stored version is left unchanged and the loop goes on to the next emissary.
                reporter.trace(name + " cannot migrate from " + current);
            }
        }
    }

    /** The store as N-Triples lines, sorted. */
    public static List<String> dump(final TripleStore store) {
        // Sorting makes the output independent of the graph's iteration order, so two dumps of
        // equal stores compare equal with List.equals.
        return store.find(Node.ANY, Node.ANY, Node.ANY).stream().map(NodeFmtLib::strNT).sorted().toList();
    }
}
