/*
 * Fills the synonym cache from a text file of symptoms, one per line with double quotes removed.
 * It prints each cached map, or on a miss fetches synonyms for lines of at most four words and
 * stores them. Any Error thrown during a fetch is reported as "too big" and the loop moves on;
 * exceptions still end main.
 */
package model;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class testmain {
    public static void main(String args[]) throws IOException, FileNotFoundException, ClassNotFoundException{
        //backup cache testing
                
            
            SimpleCacheManager cache=new SimpleCacheManager();
            
            
            //Beginning of storing data
            
                BufferedReader file = new BufferedReader(new FileReader("/homes/sampleuser/Documents/newsymptom.txt"));

            String line;
            List<String> items=new ArrayList<String>();
            while ((line = file.readLine()) != null){
                items.add(line.replace("\"", ""));
            }
            file.close();
            for (String i : items){
            try{
            System.out.println(cache.get(i));
            } catch (FileNotFoundException e){
            System.out.println("begin");
            try{
            // Four words contain three spaces, so every line fetched here takes
            // SynonymsRetriever's lookup path.
            int words= i.split(" ").length;
            
            if (words<=4){
            SynonymsRetriever retriever=new SynonymsRetriever(i);
            // Stores the synonym map under the symptom text, as SynonymsRetriever reads it back.
            cache.put(i, retriever.getSynomap());
            }
            }catch (Error ex){
            System.out.println("too big");
            }
            }}        
    
    }}
