/*
 * Checks that Mysql's getmatch finds an Omim row holding the search words in another letter case,
 * keyed by mim number and title, with the search text as the value.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class MysqlTest extends Rows {

    @Test
    public void getmatchFindsWordInAnyCase() throws Exception {
        Rows.insert("Omim", 990001, "Feeding disorder", "Poor FEEDING in infancy");
        Rows.insert("Omim", 990002, "Other disorder", "Hypotonia");
        HashMap<List<String>, String> match = new Mysql().getmatch("poor feeding");
        assertEquals("poor feeding", match.get(Arrays.asList("990001", "Feeding disorder")));
        assertFalse(match.containsKey(Arrays.asList("990002", "Other disorder")));
    }
}
