/*
 * Turns a comma-separated symptom string into a Weka dataset for Model to classify. Each symptom
 * becomes one row, with a free-text string column and a Yes/No class column.
 */
package model;

import weka.core.Attribute;
import weka.core.FastVector;
import weka.core.Instance;
import weka.core.Instances;

public class Arffcreator {
    
    /**
     * The ARFF file which will be used to classify the disorders
     */
    
    private FastVector attributes;
    private FastVector attributeNominal;
    private Instances data;
    private double[] values;

    public void setData(String sympto) {
        //initializing arrays
        attributes = new FastVector();
        attributes.addElement(new Attribute("symptom", (FastVector) null));

        attributeNominal = new FastVector();
        attributeNominal.addElement("Yes");
        attributeNominal.addElement("No");
        attributes.addElement(new Attribute("Disease", attributeNominal));

        //initializing dataset
        this.data = new Instances("MyRelation", attributes, 0);

        //initializing attributes value
        
        ListSymptoms symptomlist = new ListSymptoms(sympto);
        
        
        for (String symptom: symptomlist.getSymptomslist()){
            values = new double[data.numAttributes()];
            // addStringValue returns the position of the text in the string attribute's value
            // list, and the row stores that index. The class slot stays 0.0, which is the index of
            // "Yes".
            values[0] = data.attribute(0).addStringValue(symptom);
            data.add(new Instance(1.0, values));
        }
        
    }

    public Instances getData() {
        return this.data;
    }
}
