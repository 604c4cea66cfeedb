/*
 * Gathers thesaurus synonyms for a symptom phrase and for each word in it, building synomap from
 * each candidate term to the word or phrase it replaces. Phrases with more than four spaces skip
 * the lookup and go to backsynomap instead. Other phrases are first read from SimpleCacheManager,
 * where a FileNotFoundException means a miss. On a miss, the online thesaurus is queried for the
 * whole phrase and then for each word, and the filled map is cached.
 */
package model;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SynonymsRetriever {

    private String symptom;
    private List<String> symptomList;//get unsorted splitlist
    private HashMap<String, String> synomap = new HashMap<String, String>();
    private HashMap<String, String> backsynomap = new HashMap<String, String>();//backup in case no synonym exists
    private final SimpleCacheManager cache= new SimpleCacheManager();
        
    public void setSynonymmap() throws MalformedURLException, IOException, ClassNotFoundException {
        // Counts spaces, not words: "a b c d e f" has five spaces and takes the backup path, while
        // five words with four spaces are looked up.
        int spaces=this.symptom.length() - this.symptom.replace(" ", "").length();
        if (spaces>4){
            this.backsynomap.put(this.symptom, this.symptom);
            // Appending the whole phrase makes Permutation's r one more than the word count while
            // synomap stays empty. No combination is then built, and only the phrase itself is
            // kept.
            this.symptomList.add(this.symptom);
        }else{
        try {            
            this.synomap.putAll((HashMap<String, String>)cache.get(this.symptom));
        } catch (FileNotFoundException e){
            URLConnection firstConnection= openLookup(this.symptom);
            try (BufferedReader firstReader = new BufferedReader(new InputStreamReader(firstConnection.getInputStream()))) {//read api data
                String firstLine;
                synomap.put(this.symptom, this.symptom.trim());
                while ((firstLine = firstReader.readLine()) != null) {
                            if (firstLine.contains("syn")) {
                                // The synonym is the rest of the line after the marker and the one
                                // character that follows it. A line containing both markers counts
                                // as "syn".
                                String synonym = firstLine.substring(firstLine.indexOf("syn") + 4, firstLine.length());
                                synomap.put(synonym, this.symptom);   
                            } else if (firstLine.contains("sim")) {
                                String synonym = firstLine.substring(firstLine.indexOf("sim") + 4, firstLine.length());
                                synomap.put(synonym, this.symptom);
                            }
                        } 
            }catch(FileNotFoundException e1){
                
            }catch(IOException e1){
            } 
        // Every word maps to itself before its lookup is read. Word entries are written after the
        // phrase ones, so a term found for both ends up pointing at the word.
        for (String i : this.symptomList) {
            URLConnection connection= openLookup(i);
            for (String x : this.symptomList) {
                synomap.put(x, x);
                }
            // Only a FileNotFoundException, which HttpURLConnection throws for a missing page, is
            // swallowed here. Any other IOException leaves the constructor before the cache is
            // written.
            try (BufferedReader in = new BufferedReader(
                           new InputStreamReader(connection.getInputStream()))) {
            String inputLine;

            while ((inputLine = in.readLine()) != null) {
                if (inputLine.contains("syn")) {
                    String synonym = inputLine.substring(inputLine.indexOf("syn") + 4, inputLine.length());
                    synomap.put(synonym, i);

                } else if (inputLine.contains("sim")) {
                    String synonym = inputLine.substring(inputLine.indexOf("sim") + 4, inputLine.length());
                    synomap.put(synonym, i);
                }
            }
            
            }catch(FileNotFoundException e1){
            }
            }
        // Stored on the miss, once the words' own entries are in the map too.
        cache.put(this.symptom, this.synomap);
        }}
        }

    /**
     * Opens the thesaurus lookup of one phrase
     * @param phrase the phrase, trimmed and percent-encoded into the path
     * @return the connection, not yet read
     * @throws IOException
     */
    private URLConnection openLookup(String phrase) throws IOException {
        // URLEncoder uses form encoding, which turns spaces into "+", so these are changed to %20
        // for the path.
        return new URL("http://words.bighugelabs.com/api/2/API_KEY_PLACEHOLDER/"
                + URLEncoder.encode(phrase.trim(), "UTF-8").replace("+", "%20") + "/").openConnection();
    }

    public HashMap<String, String> getBacksynomap() {
        return this.backsynomap;
    }

    public String getSymptom() {
        return symptom;
    }

    public List<String> getSymptomList() {
        return symptomList;
    }

    public HashMap<String, String> getSynomap() {
        return synomap;
    }

    public SynonymsRetriever(String Symptom) throws IOException, MalformedURLException, ClassNotFoundException {
        this.symptom = Symptom;       
        this.symptomList = new ArrayList<String>(Arrays.asList(this.symptom.split(" ")));//split into words
        setSynonymmap();
        
    }
}
