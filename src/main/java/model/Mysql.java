/*
 * Loads every row of the Omim table into memory once and then answers phrase lookups from that
 * copy. The constructor reads connection settings from properties/database.properties, then
 * settable fills resultmap with [mimNumber, preferredTitle] keys mapped to each row's Symptom
 * text. getmatch scans that map without touching the database again. If the connection fails,
 * settable returns with the map empty, and every lookup then finds nothing.
 */
package model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class Mysql {

    private String dbName;
    private String dbUserName;
    private String dbPassword;
    private String statement;//statement of disorders which will be searched for   
    private HashMap<List<String>, String> resultmap = new HashMap<List<String>, String>();//return object

    private Connection conn;
    private Statement stmt;

   private Properties prop=new Properties(); //configuration file
   private String driver;
   
    public HashMap<List<String>, String> getResultmap() {
        return resultmap;
    }
    
    public void setDatabase() throws FileNotFoundException, IOException{
      File file = new File("properties/database.properties");
    
      try (InputStream input = new FileInputStream(file)) {
          prop.load(input);
      }
      // The keys read are database, dbuser, dbpassword and driver. A missing key leaves its field
      // null, which then appears as "null" in the connection string.
      this.dbName = prop.getProperty("database");
      this.dbUserName = prop.getProperty("dbuser");
      this.dbPassword = prop.getProperty("dbpassword");
      this.driver = prop.getProperty("driver");
    }

    /**
     * load MIM-ID, title and symptoms of all disorders from the database
     * @throws Exception 
     */
    public void settable() throws Exception {

        try {
            conn = getConnection();
            stmt = conn.createStatement();//statement which will be executed on sql
            List<String> subtable = new ArrayList<String>();
            try {
                ResultSet result = stmt.executeQuery("select mimNumber, preferredTitle, Symptom from Omim");
                while (result.next()) {
                    subtable.add(result.getString("mimNumber"));
                    subtable.add(result.getString("preferredTitle"));
                    subtable.add(result.getString("Symptom"));

                }
                // Each row added three entries, so each step i covers one row. The key is the list
                // view of its id and title, and the value is its symptom text.
                for (int i = 0; i < subtable.size(); i += 3) {
                    resultmap.put(subtable.subList(i, i + 2), subtable.get(i + 2));
                }
            } catch (SQLException e) {
            }
        } catch (SQLException sqle) {
            return;
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

    }

    /**
     * Create connection with SQL database
     * @return SQL connection
     * @throws Exception 
     */
    private Connection getConnection() throws Exception {
        Class.forName("org.gjt.mm.mysql.Driver");
        // The driver property serves as the URL prefix placed before the database name, not as a
        // class name.
        String connectionString = driver + "/" + dbName +
                "?user=" + dbUserName + "&password=" + dbPassword;

        Connection connect = DriverManager.getConnection(connectionString);
        return connect;
    }
    
    public HashMap<List<String>, String> getmatch(String symptom) {
        HashMap<List<String>, String> matchmap = new HashMap<List<String>, String>();
        for (List trait : resultmap.keySet()) {
            // Matching is a case-insensitive substring test, so "SEIZURES" finds "Seizures,
            // intractable", and so does "seiz". The returned map is new on each call and maps each
            // hit to the searched phrase.
            if (resultmap.get(trait).toLowerCase().contains(symptom.toLowerCase())) {
                matchmap.put(trait, symptom);
            }
        }
        return matchmap;
    }

    /**
     * The Mysql constructor, reads the configuration and loads the table
     * @throws Exception 
     */
    public Mysql() throws Exception {
        setDatabase();//set configuration
        settable();
    }

}
