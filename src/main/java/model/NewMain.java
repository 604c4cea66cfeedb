/*
 * Runs one Findtrait search on a fixed symptom list while a second thread reports its progress.
 * The worker thread limits matching to 60 seconds, runs setDiseases, prints the size and content
 * of the result map, sets end and then lists each disorder. The reporter thread prints the running
 * match count every 300 ms until it sees end. main returns right after starting both threads, and
 * the program keeps running until they finish.
 */
package model;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NewMain {
    
    /**
     * The worker writes this flag and the reporter reads it; volatile makes the reporter see the
     * change and leave its loop.
     */
    static volatile boolean end=false;//marks when the search has finished
    public static void main(String args[]) throws Exception{

        long startTime = System.currentTimeMillis();
        System.out.println(startTime);
        
        
        final Findtrait diseasefinder = new Findtrait();

        Thread thread1 = new Thread() {
            public void run() {
                try {
                    diseasefinder.setCutoffTime(60000);
                    // The string holds comma-separated symptoms, and some pieces start with a
                    // space, which ListSymptoms keeps.
                    diseasefinder.setDiseases("Underdeveloped scrotal folds,Small penis,Poor feeding,"
                            + "Diarrhea,chronic,Hypothalamic dysfunction,Impaired temperature regulation,"
                            + "psychomotor retardation, profound,No development,Seizures,intractable,neonatal,"
                            + "Hypotonia,Spasticity,distal,Hyperreflexia,Learning difficulties in affected "
                            + "females,Lissencephaly,posterior to anterior gradient,Anterior pachygyria and "
                            + "posterior agyria,Moderately thickened cortex,Enlarged ventricles,"
                            + "Dysplastic basal ganglia,Agenesis of the corpus callosum,"
                            + "Neuronal migration defect,Gliosis of the white matter,Tall for females, "
                            + "Female body habitus,Female body fat distribution,Female external genitalia in "
                            + "males,Underdeveloped labia,Underdeveloped to normal clitoris,Inguinal hernia,"
                            + "Abdominal, inguinal,labial testes,Blind vagina,Absent facial hair,"
                            + "Luxuriant scalp hair,Sparse to absent pubic hair,Broad,tall forehead,"
                            + "Hypotonic facies,Hypertelorism, mild Tented lip,Open mouth");
                    System.out.print("\n");
                    System.out.println(diseasefinder.getFinalres().size());
                    int count=0;
                    System.out.println(diseasefinder.getFinalres());
                    // Set before the list is printed, so the progress loop stops first. If
                    // setDiseases throws, the catch below sets it.
                    end=true;

                    // Each key holds the MIM number at index 0 and the title at index 1; the value
                    // is the phrase that matched.
                    for (List<String> i : diseasefinder.getFinalres().keySet()) {
                        count++;
                        System.out.println(count);
                        System.out.println("Disorder    " + i.get(1));
                        System.out.println("id    " + i.get(0));
                        System.out.println("match    " + diseasefinder.getFinalres().get(i) + "\n");
                    }
                } catch (Exception ex) {
                    // Also set on failure, so the reporter thread stops instead of polling
                    // forever.
                    end=true;
                    Logger.getLogger(NewMain.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };

        Thread thread2 = new Thread() {
            public void run() {
                try {
                    while (!end){
                        // Each update follows a backspace and ends without a newline, so updates
                        // run on in one line.
                        System.out.print("\b");
                        System.out.print("found "+diseasefinder.getProgress() + " matches");
                        Thread.sleep(300);

                    }
                } catch (Exception ex) {
                    Logger.getLogger(NewMain.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };
        thread1.start();
        thread2.start();

    }
}
