/*
 * Checks that a Database built with a word maps each Wek row whose text holds that word to the
 * word, keyed by mim number and title.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class DatabaseTest extends Rows {

    @Test
    public void getDiseaseMapsWekRowsHoldingStatement() throws Exception {
        Rows.insert("Wek", 990001, "Epilepsy", "Seizures, intractable and neonatal");
        Rows.insert("Wek", 990002, "Hypotonia disorder", "Hypotonia, profound");
        HashMap<List<String>, String> diseases = new Database("intractable").getDisease();
        assertEquals("intractable", diseases.get(Arrays.asList("990001", "Epilepsy")));
        // The second row's text lacks "intractable", so its key must be absent.
        assertFalse(diseases.containsKey(Arrays.asList("990002", "Hypotonia disorder")));
    }
}
