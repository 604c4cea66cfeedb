package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

//main class is only for testing

public class DiseaseFinder {

    /**
     * Console test. It reads one comma-separated symptom line, classifies each symptom, and lists
     * disorders whose Omim symptom text contains a synonym permutation.
     */
    public static void main(String args[]) throws Exception {
        int progress = 0;//keeps track of number of matches
        int filterout = 0;//contains number of matches that were filtered out 

        // The constructor loads the whole Omim table into memory, so getmatch never goes back to
        // the database.
        Mysql databaseconn = new Mysql();

        int count = 0;//used to number disorders
        @SuppressWarnings("resource")
        Scanner reader = new Scanner(System.in);//for reading user input
        System.out.println("Enter Symptoms: ");
        String input = reader.nextLine().trim();//user input
        Model model = new Model();//receive model result
        model.setSym(input);

        HashMap<List<String>, String> allres = new HashMap<List<String>, String>();//HashMap which will contain all results, even the ones that will later be removed
        HashMap<List<String>, String> outres = new HashMap<List<String>, String>();//HashMap which will contain all results which need to be excluded
        HashMap<List<String>, String> finalres = new HashMap<List<String>, String>();//HashMap which will contain all results which are valid
        List<String> result = new ArrayList<String>();//arraylist which will contain all permutations of a specific disorder
        
        //iterate over all symptoms
        //hashmap will have the following structure: <String symptom, double value([1.0,0.0])>
        //In Weka where the classification system is trained, disorders with 1.0 will represent disorders that are correct for the symptoms,
        //while disorder with 0.0 will represent incorrect results
        for (Object item : model.getHashmapOmim().keySet()) {                
            // The map is raw, and the cast unboxes the Double the model stored. Class value 0.0 is
            // index 0 of the nominal class.
            if ((double) model.getHashmapOmim().get(item) == 0.) {//check if predicted class value is 0.
                Permutation permutation = new Permutation(item.toString());//initialize Permutation class on specific disorder
                //Permutation class receives synonyms from the synonymsretriever and initialize algorithm
                result = permutation.getSynonymslist();//receive the permutations of a specific disorder
                System.out.println(result);
                
                //iterate over the permutations of a specific disorder
                for (String word : result) {
                    //check match
                    if (!databaseconn.getmatch(word).isEmpty()) {//check if result is empty
                        // getmatch rescans the whole in-memory table on every call, and each
                        // matching word calls it four times here.
                        progress+=databaseconn.getmatch(word).size();//count number of matches
                        System.out.println("found "+progress+" match");
                        
                        //add match to HashMap which will contain all results, even the ones that will later be removed
                        allres.putAll(databaseconn.getmatch(word));
                        
                        //add match to HashMap which will contain all valid results
                        finalres.putAll(databaseconn.getmatch(word));                        
                    }
                }
            } else {
                // Stays true only if no permutation of this symptom matched anything.
                boolean correctclass=true;//boolean which indicates whether the Weka result was incorrect(disorder 0.0)
                //or correct (disorder 1.0)
                
                Permutation permutation = new Permutation(item.toString());
                result = permutation.getSynonymslist();//get permutations of disorder
                
                //iterate over permutations of disorder
                for (String word : result) {
                    if (!databaseconn.getmatch(word).isEmpty()) {
                        progress+=databaseconn.getmatch(word).size();
                        System.out.println("found "+progress+" match");
                        allres.putAll(databaseconn.getmatch(word));
                        finalres.putAll(databaseconn.getmatch(word));
                        correctclass=false;
                    }
                }
                if (correctclass) {//if class is correct: the non-positive sense needs to removed
                    // split(" ", 2) keeps everything after the first space. A one-word symptom
                    // keeps itself, which none of its permutations matched.
                    List<String> listden = new ArrayList<String>(Arrays.asList(item.toString().split(" ", 2)));
                    String listString = listden.get(listden.size() - 1);
                    outres.putAll(databaseconn.getmatch(listString));
                    filterout+=databaseconn.getmatch(listString).size();
                }
            }
        }

        //check which of the allres matches are excluded due to the Weka classification
        for (List<String> key: allres.keySet()){
            // Removal is by key only. A disorder also found through the 0.0 branch is dropped too.
            if (outres.containsKey(key)){
                finalres.remove(key);//if so, it should be removed from the finalres HashMap
            }
        }

        // Numbering follows HashMap iteration order, not the order in which matches were found.
        for (List<String> i : finalres.keySet()) {
            count++;
            System.out.println(count);
            System.out.println("Disorder    " + i.get(1));
            System.out.println("id    " + i.get(0));
            System.out.println("match    " + finalres.get(i) + "\n");
        }
        System.out.println(filterout+" matches were filtered out");
    }
}
