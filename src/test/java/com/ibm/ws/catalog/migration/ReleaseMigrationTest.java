/*
 * Builds small RDF graphs, runs MigrateCatalogFile.migrate on them with a chosen list of
 * emissaries, and checks the results with SPARQL ASK queries against the same graph. store()
 * records the graph it builds in _graph, and ask() queries it. A test therefore always asks about
 * the store it built most recently, after the migration has changed it. Some tests start from the
 * example catalog file and rewrite its version, and others start from inline Turtle.
 */
package com.ibm.ws.catalog.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvofen.framework.triples.TripleStore;
import com.ibm.ws.catalog.migration.example.MigrateCatalogFile;
import com.ibm.ws.catalog.migration.to621.V621Emissary;
import com.ibm.ws.fabric.policy.lhs.MalformedExpression;
import com.ibm.ws.repository.ontology.migration.concepts.MigrationScope;
import com.ibm.ws.repository.ontology.migration.support.Facilities;
import com.ibm.ws.repository.ontology.migration.support.VersionNumber;
import com.ibm.ws.repository.ontology.migration.support.util.Reporter;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.jena.graph.Graph;
import org.apache.jena.sparql.exec.QueryExec;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.junit.Test;

/** Runs the emissaries as the host does, on the example's catalog or on short Turtle stores. */
public class ReleaseMigrationTest {

    /**
     * The same prefix block goes in front of both the Turtle data and the ASK queries, so data and
     * patterns use one set of names. Turtle accepts these SPARQL-style PREFIX lines.
     */
    private static final String PREFIXES = "PREFIX ex: <http://example.com/catalog#> PREFIX fp: <http://www.zalrodex.com/2006/03/fabric/policy#>"
            + " PREFIX rp: <http://www.zalrodex.com/2006/03/repository/policy#> PREFIX base: <http://www.zalrodex.com/2005/10/base#>"
            + " PREFIX z: <http://www.zalrodex.com/2005/10/> PREFIX wp: <http://www.zalrodex.com/2005/10/wsf/policy#>"
            + " PREFIX wsf: <http://www.zalrodex.com/2005/10/wsf#> PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>"
            + " PREFIX owl: <http://www.w3.org/2002/07/owl#> PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n";
    /**
     * The scope namespace is the same as the ex: prefix, so the example resources fall inside the
     * migrated scope.
     */
    private static final MigrationScope SCOPE = new MigrationScope("http://example.com/catalog#");
    /**
     * This Reporter writes to a stream that discards everything, so migration traces never reach
     * the test output.
     */
    private static final Reporter QUIET = new Reporter(new PrintStream(OutputStream.nullOutputStream()));

    private Graph _graph;

    /**
     * The TripleStore wraps this graph directly, so changes made through the store show up in
     * later ask() calls.
     */
    private TripleStore store(final String turtle) {
        _graph = RDFParser.fromString(PREFIXES + turtle, Lang.TURTLE).toGraph();
        return new TripleStore(_graph);
    }

    /** The example's catalog at the given version, with more triples. */
    private TripleStore catalog(final String version, final String turtle) throws Exception {
        // The path is resolved against the working directory. replace changes every occurrence of
        // "6.1.2" in the file's text, not only the version literal.
        return store(Files.readString(Path.of("example/catalog-6.1.2.nt")).replace("6.1.2", version) + turtle);
    }

    private boolean ask(final String pattern) {
        // ASK is true when the pattern has at least one match in the current graph.
        return QueryExec.graph(_graph).query(PREFIXES + "ASK {" + pattern + "}").ask();
    }

    private void migrate(final TripleStore store, final List emissaries) {
        MigrateCatalogFile.migrate(store, emissaries, SCOPE, QUIET);
    }

    @Test
    public void currentMigrationGivesValueObjectsTheirConditionsOntology() {
        // The store starts at 6.2.0 and holds three inline values. V1 has no ontology of its own,
        // V2 already has o2, and Gone has no triples at all.
        migrate(store("z:catalog owl:versionInfo 'fabric-catalog 6.2.0' ."
                + " ex:VC1 a fp:VocabularyCondition ; base:ontology ex:o1 ; fp:conditionInlineValue ex:V1 . ex:V1 rdfs:label 'v' ."
                + " ex:VC2 a fp:VocabularyCondition ; base:ontology ex:o1 ; fp:conditionInlineValue ex:V2 . ex:V2 base:ontology ex:o2 ."
                + " ex:VC3 a fp:VocabularyCondition ; base:ontology ex:o1 ; fp:conditionInlineValue ex:Gone ."),
                ReleaseMigration.getCurrentMigration());
        // V1 takes o1 from its condition, while V2 keeps its own o2. The version literal ends at
        // 6.2.1.
        assertTrue(ask("ex:V1 base:ontology ex:o1 . ex:V2 base:ontology ex:o2 . z:catalog owl:versionInfo 'fabric-catalog 6.2.1'"));
        // V2 does not also gain o1, and Gone gets no triples of its own.
        assertFalse(ask("{ ex:V2 base:ontology ex:o1 } UNION { ex:Gone ?p ?o }"));
    }

    @Test
    public void oldPoliciesBecomeContainersBeforeTheValueObjectFix() throws Exception {
        // The only emissary given is V621Emissary, on a 6.1.2 catalog. The test still expects both
        // the container rewrite and the value-object ontology, so that single emissary must take
        // the store through the 6.2.0 step first.
        migrate(catalog("6.1.2", ""), List.of(new V621Emissary()));
        assertTrue(ask("ex:P1i a fp:FabricPolicyContainer ; rdfs:label 'Gold service'@en, 'Service or'@fr ;"
                + " rdfs:comment 'Limits for gold members' ; fp:priority '5'^^xsd:int ; fp:containedAttachment ?a ; fp:containedExpression ?bag ."
                + " ?a fp:policyTargetURI ex:OrderService ; fp:effectiveDate '2008-01-01T00:00:00Z'^^xsd:dateTime ;"
                + " fp:expirationDate '2009-01-01T00:00:00Z'^^xsd:dateTime ; fp:policyAttachmentCondition ?c ; rp:attachedExpression ?bag ."
                + " ?bag rp:policyAssertion ex:A1, ex:A2 . ex:A1 base:topLevelParent ex:P1i . ex:A2 base:topLevelParent ex:P1i ."
                + " ex:V1 base:ontology <http://example.com/catalog>"));
        // The old policy P1, its conditions C1 and C2, and every topLevelParent link that pointed
        // to P1 must all be gone.
        assertFalse(ask("{ ex:P1 ?p ?o } UNION { ex:C1 ?p ?o } UNION { ex:C2 ?p ?o } UNION { ?s base:topLevelParent ex:P1 }"));
    }

    @Test
    public void fullUpgradeRunsEveryStepFrom600() throws Exception {
        // Starting from 6.0.0 with the full list, the store must end at 6.2.1 and carry the
        // results of both the 6.2.0 and the 6.2.1 steps.
        migrate(catalog("6.0.0", ""), ReleaseMigration.getAllMigrations());
        assertTrue(ask("z:catalog owl:versionInfo 'fabric-catalog 6.2.1' . ex:P1i a fp:FabricPolicyContainer . ex:V1 base:ontology ?o"));
    }

    private V621Emissary emissaryOn(final TripleStore store) {
        final V621Emissary emissary = new V621Emissary();
        emissary.setFacilities(new Facilities(store), QUIET);
        return emissary;
    }

    @Test
    public void storeAtTargetIsLeftAsItIs() throws Exception {
        final TripleStore store = catalog("6.2.1", "");
        // Both dumps are sorted, so this equality check ignores triple order and passes only if no
        // triple was added or removed.
        final List<String> before = MigrateCatalogFile.dump(store);
        assertTrue(emissaryOn(store).isAtTargetVersion());
        migrate(store, ReleaseMigration.getAllMigrations());
        assertEquals(before, MigrateCatalogFile.dump(store));
    }

    @Test
    public void versionNoEmissaryAcceptsIsRefused() throws Exception {
        final TripleStore store = catalog("5.9.9", "");
        final List<String> before = MigrateCatalogFile.dump(store);
        final VersionNumber current = new VersionNumber("fabric-catalog", 5, 9, 9);
        // 5.9.9 lies below the 6.0.0 start of the chain, so no emissary accepts it.
        assertFalse(emissaryOn(store).canMigrateFrom(current));
        // Calling migrateToTargetVersion directly with a refused version must also return false,
        // and it must leave the store as it was.
        assertFalse(emissaryOn(store).migrateToTargetVersion(current, SCOPE, QUIET));
        assertEquals(before, MigrateCatalogFile.dump(store));
    }

    /** The example's catalog through 6.2.0, with a policy of one condition: wsf:Premium, a Role by way of Member. */
    private void migrateCatalogWithOneConditionPolicy() throws Exception {
        // P3 has a single condition statement naming one class. This lets the tests compare a
        // one-condition policy with the multi-condition policies in the example file.
        migrate(catalog("6.1.2", "ex:P3 wsf:classInstanceOf wp:Policy ; base:ontology <http://example.com/catalog> ; wp:policyCondition ex:C3 ."
                + " ex:C3 wsf:classInstanceOf wp:PolicyCondition ; wp:conditionStatement 'wsf:Premium' . wsf:Premium rdfs:subClassOf ex:Member ."),
                ReleaseMigration.getCurrentMigration());
    }

    @Test
    public void conditionsBecomeOneRootUnderTheAttachment() throws Exception {
        migrateCatalogWithOneConditionPolicy();
        // P2i is expected to have an attachment without any attachment condition.
        assertTrue(ask("ex:P2i fp:containedAttachment ?a FILTER NOT EXISTS { ?a fp:policyAttachmentCondition ?c }"));
        // A policy with one condition gets a ModelCondition as its root, not a group.
        assertTrue(ask("ex:P3i fp:containedAttachment ?a . ?a fp:policyAttachmentCondition ?c . ?c a fp:ModelCondition ;"
                + " base:topLevelParent ex:P3i ; base:ontology <http://example.com/catalog>"));
        // P1i's conditions are expected to end up under a single AND group, which holds an OR
        // group and another AND group.
        assertTrue(ask("ex:P1i fp:containedAttachment ?a . ?a fp:policyAttachmentCondition ?c . ?c a fp:AndGroup ;"
                + " fp:groupedCondition ?or, ?and . ?or a fp:OrGroup . ?and a fp:AndGroup"));
    }

    @Test
    public void dimensionsAreWrittenByKind() throws Exception {
        migrateCatalogWithOneConditionPolicy();
        // The Role dimension string is shared by the wsf:Premium check and the ex:Gold check.
        final String role = "fp:dimension <http://www.zalrodex.com/2005/10/catalog/subscriber#Role> ; fp:value ";
        assertTrue(ask("?c " + role + "wsf:Premium . ?g " + role + "ex:Gold ."
                + " ?w fp:dimension <http://www.zalrodex.com/2005/10/catalog/service#Channel> ; fp:value ex:Web ."
                + " ?n a fp:NotCondition ; fp:negatedCondition ?id . ?id a fp:ModelCondition ; fp:dimension ex:Account ; fp:value 'http://example.com/catalog#Acme' ."
                + " ?l a fp:PropertyCondition ; fp:assertion ex:Sla ; fp:assertionProperty ex:limit ; fp:comparator '>=' ; fp:value '5'^^xsd:int ."
                + " ?r fp:assertionProperty ex:region ; fp:comparator '=' ; fp:value '$region'"));
    }

    @Test(expected = MalformedExpression.class)
    public void malformedConditionStatementStopsTheMigration() throws Exception {
        // The unbalanced statement makes a rule throw MalformedExpression. Neither the rule loop
        // nor MigrateCatalogFile.migrate catches it, so it reaches the test as the expected
        // exception.
        migrate(catalog("6.1.2", "ex:C1 wp:conditionStatement '(not ex:a ex:b)' ."), ReleaseMigration.getCurrentMigration());
    }
}
