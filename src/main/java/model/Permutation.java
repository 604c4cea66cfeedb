/*
 * Builds search variants of one symptom phrase by swapping its words for thesaurus synonyms.
 * SynonymsRetriever supplies a map from every candidate term to the word it stands for. The
 * constructor takes all r-sized combinations of those terms and puts each back into the phrase's
 * word order with RearrangeList. It keeps the joined text if it is new and has no unfilled slot.
 * Long phrases that skipped the thesaurus enter the list as they are, through setlongvalues.
 */
package model;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class Permutation {

    //gets corresponding synonyms for a list of symptoms
    //generates combinations of each synonym placed on each place of the symptom
    private List<String> synonymslist = new ArrayList<String>();
    private SynonymsRetriever sym;
    private String[] arr;
    private int n;
    private List<String> unsortedsynlist = new ArrayList<String>();
    private RearrangeList rearrange;
    private int r;
  

    public void combineSynonyms(String data[], String arr[], int start,
            int end, int index, int r, SynonymsRetriever sym, List test, RearrangeList rearrange) throws IOException, MalformedURLException, ClassNotFoundException {
        if (index == r) {
            test.clear();
            for (int j = 0; j < r; j++) {
                test.add(data[j]);
                // Once the list holds more than 5000 entries, each further combination stops
                // before adding anything.
                if (synonymslist.size()>5000){//limiter
                    break;
                }
                //no multiple values
                if (!synonymslist.contains(rearrange.rearrange(test).toString().
                        replace(",", "").replace("[", "").replace("]", ""))&&!rearrange.rearrange(test).toString().
                        replace(",", "").replace("[", "").replace("]","").contains("null")) {//ensures synonyms are not added multiple times
                    synonymslist.add(rearrange.rearrange(test).toString().
                            replace(",", "").replace("[", "").replace("]", ""));
                }

            }
            return;
        }

        // The second condition stops a branch once too few terms remain to fill the open slots.
        // With n = 4 and r = 2, the first slot only tries i = 0 to 2.
        for (int i = start; i <= end && end - i + 1 >= r - index; i++) {
            data[index] = arr[i];
            combineSynonyms(data, arr, i + 1, end, index + 1, r, sym, test, rearrange);
        }
    }

    public void startCombination(String arr[], int n, int r, SynonymsRetriever sym, List test, RearrangeList rearrange) throws IOException, MalformedURLException, ClassNotFoundException {
        String data[] = new String[r];
        combineSynonyms(data, arr, 0, n - 1, 0, r, sym, test, rearrange);
    }

    public List<String> getSynonymslist() {
        return this.synonymslist;
    }

    public void setlongvalues() throws IOException, MalformedURLException, ClassNotFoundException {
        for (String word : this.sym.getBacksynomap().keySet()) {
            this.synonymslist.add(word);
        }
    }

   public Permutation(String symptom) throws IOException, MalformedURLException, ClassNotFoundException {
       
        this.sym = new SynonymsRetriever(symptom);
        this.setlongvalues();
        this.arr = this.sym.getSynomap().keySet().toArray(new String[this.sym.getSynomap().keySet().size()]);
        this.n = this.arr.length;
        this.rearrange = new RearrangeList(this.sym.getSynomap(), this.sym.getSymptomList());
        this.r = this.sym.getSymptomList().size();
        startCombination(this.arr, n, r, this.sym, this.unsortedsynlist, this.rearrange);
        System.out.println(this.synonymslist);

    }
}
