/*
 * Splits a symptom string on commas into a list; the pieces are not trimmed, so "a, b" yields "a"
 * and " b".
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListSymptoms {
    
    private List<String>symptomslist;
    private String symptoms;
    
    public void createSymptomslist(){
        this.symptomslist=new ArrayList<String>(Arrays.asList(this.symptoms.split(",")));     
    }
    
    public List<String> getSymptomslist(){
        return symptomslist;
    }
    
    public ListSymptoms(String symptoms){
        this.symptoms=symptoms;
        createSymptomslist();
    }
}
