/*
 * Classifies each comma-separated symptom with a serialized Weka classifier read from
 * Lib/newmodel2.model. It returns a raw map from symptom text to predicted class value, and setSym
 * must be called before getHashmapOmim.
 */
package model;

import java.util.HashMap;

import weka.classifiers.meta.FilteredClassifier;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SerializationHelper;
import weka.core.converters.ConverterUtils;

public class Model {

    private String sym;

    public void setSym(String sym) {
        this.sym = sym;
    }

    public HashMap getHashmapOmim() throws Exception {
        FilteredClassifier classifier = (FilteredClassifier) SerializationHelper.read("Lib/newmodel2.model");

        Arffcreator arff = new Arffcreator();
        arff.setData(sym);

        HashMap symptommap = new HashMap<>();

        //get dataset
        ConverterUtils.DataSource source = new ConverterUtils.DataSource(arff.getData());

        //make dataset a set of instances
        Instances testDataset = source.getDataSet();
        testDataset.setClassIndex(testDataset.numAttributes() - 1); //set class index to the last column
        double classifyresult = testDataset.instance(0).classValue();

        for (int i = 0; i < testDataset.numInstances(); i++) {
            Instance newInst = testDataset.instance(i); //get the current instance
            double premodel = classifier.classifyInstance(newInst); //the predicted class value
            // Instance.toString prints the text plus its class label, so the label is cut off. A
            // value with spaces comes quoted: 'Poor feeding',Yes becomes 'Poor feeding', then the
            // quote check strips it to Poor feeding.
            String symptom = newInst.toString();
            symptom = symptom.replace(",No", "");
            symptom = symptom.replace(",Yes", "");
            if (symptom.endsWith("'")) {
                symptom = symptom.substring(1, symptom.length() - 1);
            }

            // Equal symptom texts collapse into one key, and the last prediction wins.
            symptommap.put(symptom, premodel);
        }
        return symptommap;
    }
    
    
    public Model() throws Exception {

    }
}
