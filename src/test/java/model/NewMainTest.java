/*
 * Runs NewMain and testmain against test rows, and checks Findtrait's results, progress and filter
 * count under a zero cutoff and beside a one-word denial.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.junit.Test;

public class NewMainTest extends Rows {

    @Test
    public void newMainPrintsNumberedList() throws Exception {
        Rows.insert("Omim", 990001, "Lissencephaly disorder", "Lissencephaly, posterior");
        // Threads that NewMain starts are joined before its output is read, so the assertions see
        // all that they print.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        String printed = Rows.output("", () -> {
            NewMain.main(new String[0]);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread)) {
                    thread.join();
                }
            }
        });
        assertTrue(NewMain.end);
        assertTrue(printed.contains("Disorder    Lissencephaly disorder"));
    }

    @Test
    public void findtraitMatchesNothingPastCutoff() throws Exception {
        Rows.insert("Omim", 990001, "Epilepsy", "Seizures");
        Findtrait findtrait = new Findtrait();
        // With a cutoff of zero nothing is expected to be found and no progress reported, even
        // though a matching row exists.
        findtrait.setCutoffTime(0);
        findtrait.setDiseases("Seizures");
        assertTrue(findtrait.getFinalres().isEmpty());
        assertEquals(0, findtrait.getProgress());
    }

    @Test
    public void findtraitKeepsMatchesBesideOneWordDenial() throws Exception {
        Rows.insert("Omim", 990001, "Epilepsy", "Seizures");
        Findtrait findtrait = new Findtrait();
        // "Absent" is a single word and is expected neither to drop the Epilepsy match nor to
        // count a filtered match.
        findtrait.setDiseases("Seizures,Absent");
        assertTrue(findtrait.getFinalres().containsKey(Arrays.asList("990001", "Epilepsy")));
        assertEquals(0, findtrait.getFilterout());
    }

    @Test
    public void testmainStoresShortSymptomsForSearch() throws Exception {
        Rows.insert("Omim", 990001, "Spastic disorder", "Spasticity, distal");
        File symptoms = new File("/homes/sampleuser/Documents/newsymptom.txt");
        // The file may already hold content, so its bytes are kept and written back at the end; if
        // it did not exist, it is deleted instead.
        byte[] earlier = symptoms.exists() ? Files.readAllBytes(symptoms.toPath()) : null;
        symptoms.getParentFile().mkdirs();
        // The two one-word symptoms are expected in the cache, and the five-word line is not,
        // which get reports as FileNotFoundException.
        Files.write(symptoms.toPath(), "Spasticity\nGliosis\nOne two three four five\n".getBytes("UTF-8"));
        try {
            testmain.main(new String[0]);
            SimpleCacheManager manager = new SimpleCacheManager();
            assertEquals("Spasticity", ((HashMap) manager.get("Spasticity")).get("Spasticity"));
            assertTrue(manager.get("Gliosis") instanceof HashMap);
            try {
                manager.get("One two three four five");
                fail("five words are not stored");
            } catch (FileNotFoundException e) {
            }
            // After testmain, a DiseaseFinder run with "Spasticity" as input must list the
            // matching row.
            String printed = Rows.output("Spasticity\n", () -> DiseaseFinder.main(new String[0]));
            assertTrue(printed.contains("Disorder    Spastic disorder"));
        } finally {
            if (earlier == null) {
                symptoms.delete();
            } else {
                Files.write(symptoms.toPath(), earlier);
            }
        }
    }
}
