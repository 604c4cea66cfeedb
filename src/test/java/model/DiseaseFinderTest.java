/*
 * Feeds DiseaseFinder's main a line of comma-separated symptoms, then checks the disorders it
 * prints and the entry it leaves in the cache. A second test checks that Model gives a present
 * symptom the value 0 and a denied one the value 1.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class DiseaseFinderTest extends Rows {

    @Test
    public void listsMatchesAndFiltersDeniedSymptom() throws Exception {
        Rows.insert("Omim", 990001, "Feeding disorder", "Poor feeding in infancy");
        Rows.insert("Omim", 990002, "Epilepsy", "Seizures, intractable");
        Rows.insert("Omim", 990003, "Hypotonia disorder", "Hypotonia");
        Rows.insert("Omim", 990004, "Speech disorder", "Seizures; delayed speech");
        // The row "Seizures; delayed speech" matches "Seizures" but is expected to be dropped for
        // "No speech", so it is the one filtered match; Hypotonia matches no symptom.
        String printed = Rows.output("Poor feeding,Seizures,No speech,Absent\n", () -> DiseaseFinder.main(new String[0]));
        assertTrue(printed.contains("Disorder    Feeding disorder"));
        assertTrue(printed.contains("Disorder    Epilepsy"));
        assertFalse(printed.contains("Hypotonia disorder"));
        assertFalse(printed.contains("Speech disorder"));
        assertTrue(printed.contains("1 matches were filtered out"));
        // The entry for "Poor feeding" is a map in which "feeding" points to itself.
        assertEquals("feeding", ((HashMap) new SimpleCacheManager().get("Poor feeding")).get("feeding"));
    }

    @Test
    public void modelClassifiesPresentAsYesAndDeniedAsNo() throws Exception {
        Model model = new Model();
        model.setSym("Poor feeding,No speech");
        HashMap classes = model.getHashmapOmim();
        assertEquals(0.0, (double) classes.get("Poor feeding"), 0);
        assertEquals(1.0, (double) classes.get("No speech"), 0);
    }
}
