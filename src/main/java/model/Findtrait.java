package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Same matching as DiseaseFinder.main, wrapped as an object with a time cutoff and counters that
 * another thread can poll.
 */
public class Findtrait {

    private volatile int progress;//keeps track of number of matches
    private int filterout;//contains number of matches that were filtered out
    private boolean correctclass;//boolean which indicates whether the Weka result was incorrect(disorder 0.0)
                //or correct (disorder 1.0)
    private int cutoffTime = 120000;//runtime limitation of matching process in ms.

    private HashMap<List<String>, String> allres = new HashMap<List<String>, String>();//HashMap which will contain all results, even the ones that will later be removed
    private HashMap<List<String>, String> outres = new HashMap<List<String>, String>();//HashMap which will contain all results which need to be excluded
    private HashMap<List<String>, String> finalres = new HashMap<List<String>, String>();//HashMap which will contain all results which are valid
    
      /**
       * NewMain polls this from a second thread while setDiseases is still running.
       */
      public int getProgress() {
        return progress;
    }

    public int getFilterout() {
        return filterout;
    }

    /**
     * Used to setdiseases for the given cutofftime
     * @param symptom
     * @throws Exception 
     */
    public void setDiseases(String symptom) throws Exception {
        // The cutoff is counted from here, so loading the model and the Omim table uses up part of
        // it.
        long startTime = System.currentTimeMillis();//starting runtime

        Model model = new Model();//receive model result
        model.setSym(symptom);

        Mysql databaseconn = new Mysql();//used for connection with SQL database    

        //iterate over all symptoms
        //hashmap will have the following structure: <String symptom, double value([1.0,0.0])>
        //In Weka where the classification system is trained, disorders with 1.0 will represent disorders that are correct for the symptoms,
        //while disorder with 0.0 will represent incorrect results
        for (Object item : model.getHashmapOmim().keySet()) {
            if ((double) model.getHashmapOmim().get(item) == 0.) {//check if predicted class value is 0.


                Permutation permutation = new Permutation(item.toString());//initialize Permutation class on specific disorder
                //Permutation class receives synonyms from the synonymsretriever and initialize algorithm
                List<String> result = permutation.getSynonymslist();//receive the permutations of a specific disorder
                // Only in this branch is the whole symptom text matched as well as its
                // permutations.
                result.add(item.toString());
                
                //iterate over the permutations of a specific disorder
                for (String word : result) {
                    //check match
                    //check if cutofftime has been exceeded
                    if (System.currentTimeMillis() <(startTime + cutoffTime)){
                    // Past the cutoff the remaining words are still iterated but not matched.
                    // Results found so far are kept.
                    if (!databaseconn.getmatch(word).isEmpty()) {//check if result is empty
                        progress += databaseconn.getmatch(word).size();//count number of matches
                        
                        //add match to HashMap which will contain all results, even the ones that will later be removed
                        allres.putAll(databaseconn.getmatch(word));
                        
                        //add match to HashMap which will contain all valid results
                        finalres.putAll(databaseconn.getmatch(word));
                    }

                }}
            } else {
                // correctclass is a field and is reset for each item that gets class 1.0.
                correctclass = true;//boolean which indicates whether the Weka result was incorrect(disorder 0.0)
                //or correct (disorder 1.0)
                Permutation permutation = new Permutation(item.toString());
                List<String> result = permutation.getSynonymslist();//get permutations of disorder
                //iterate over permutations of disorder
                for (String word : result) {
                    //check if cutofftime has been exceeded
                    if (System.currentTimeMillis() <(startTime + cutoffTime)){
                    if (!databaseconn.getmatch(word).isEmpty()) {
                        progress += databaseconn.getmatch(word).size();
                        allres.putAll(databaseconn.getmatch(word));
                        finalres.putAll(databaseconn.getmatch(word));
                        correctclass = false;
                    }}
                }
                
                // Only when the cutoff has not passed, so every permutation has been checked.
                if (correctclass && System.currentTimeMillis() <(startTime + cutoffTime)) {//if class is correct: the non-positive sense needs to removed
                    // A one-word item keeps itself, which none of its permutations matched.
                    List<String> listden = new ArrayList<String>(Arrays.asList(item.toString().split(" ", 2)));
                    String listString = listden.get(listden.size() - 1);
                    outres.putAll(databaseconn.getmatch(listString));
                    filterout += databaseconn.getmatch(listString).size();
                }
            }
        }
        //check which of the allres matches are excluded due to the Weka classification
        for (List<String> key: allres.keySet()){
            // Removal is by key only, so a disorder found under both classes is dropped.
            if (outres.containsKey(key)){
                finalres.remove(key);//if so, it should be removed from the finalres HashMap
            }
        }
    }
    
    /**
     * used to set the cutofftime
     * @param cutoffTime 
     */
    public void setCutoffTime(int cutoffTime) {
        // Milliseconds. It is read on every word check, so it only has effect if set before or
        // during setDiseases.
        this.cutoffTime = cutoffTime;
    }
    
    /**
     * Returns the live map. The result maps are never cleared, so a second setDiseases call adds
     * to the earlier results.
     */
    public HashMap<List<String>, String> getFinalres() {
        return finalres;
    }

    public Findtrait() throws Exception {

    }
}
