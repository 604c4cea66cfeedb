/*
 * Puts a chosen set of terms back into the order of a phrase's words, using a map from each term
 * to the word it replaces.
 */
package model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RearrangeList {
    private HashMap storesymptommap=new HashMap();
    private HashMap symptommap;
    private List<String> synonymList;
    private List<String> sortedsynonymList=new ArrayList();
    
    /**
     * The term-per-word map is never cleared, so each word keeps the last term seen across calls.
     * The same list object is refilled and returned each time.
     */
    public List<String> rearrange(List<String> set) throws IOException{
        this.sortedsynonymList.clear();
        for (String i : set){
            this.storesymptommap.put(this.symptommap.get(i), i );        
        }
        for (String item : this.synonymList){
            this.sortedsynonymList.add((String)this.storesymptommap.get(item));
        }
               
       return this.sortedsynonymList;
        
    }
    
    public RearrangeList(HashMap<String, String> sym,List<String> myList) {
       this.symptommap=sym;
       this.synonymList=myList;
    }
}
