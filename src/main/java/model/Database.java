/*
 * Looks up disorders in the Wek table whose Sympton column contains the given phrase as a
 * space-bounded word or phrase, and collects them into a map keyed by MIM number and title. The
 * constructor stores the phrase and runs the query at once, so getDisease returns a map that is
 * already filled. The connection and statement fields are closed in the finally block of each
 * query.
 */
package model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Database {

    private final String dbName = "Sampledb";
    private final String dbUserName = "sampleuser";
    private final String dbPassword = "DB_PASSWORD_PLACEHOLDER";
    private String statement;//statement of data which will be searched for
    private HashMap<List<String>, String> resultmap = new HashMap<List<String>, String>();
    private String synonym;
    private Connection conn;
    private Statement stmt;

    /**
     * find diseases from database which match the symptom
     * @return HashMap containing the following mapping: MIM-ID, disease
     * @throws Exception 
     */
    public HashMap<List<String>, String> getDisease() throws Exception {

        try {
            conn = getConnection();
            PreparedStatement query = conn.prepareStatement("select mimNumber,preferredTitle from Wek where Sympton like ?");
            stmt = query;
            List<String> Titles = new ArrayList<String>();
            try {
                // The spaces inside the wildcards mean "pain" matches "... pain ..." but not
                // "painful", and not text that begins or ends with the word.
                query.setString(1, "% " + statement + " %");
                ResultSet result = query.executeQuery();
                while (result.next()) {
                    Titles.add(result.getString("mimNumber"));
                    Titles.add(result.getString("preferredTitle"));
                    Titles.add(statement);
                }
                // Rows go in as flat triples. For rows (100, A) and (200, B) the list is [100, A,
                // p, 200, B, p], which gives keys [100, A] and [200, B], each mapped to p.
                for (int i = 0; i < Titles.size(); i += 3) {
                    resultmap.put(Titles.subList(i, i + 2), statement);
                }
            } catch (SQLException e) {
                System.out.println(e);
            }
       
        } catch (java.sql.SQLException sqle) {
            System.out.println(sqle);
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        return resultmap;
    }
    
    /**
     * Create connection with SQL database
     * @return SQL connection
     * @throws Exception 
     */
    private Connection getConnection() throws Exception {
        Class.forName("org.gjt.mm.mysql.Driver");
        String connectionString = "jdbc:mysql://mysql.example/" + dbName +
                "?user=" + dbUserName + "&password=" + dbPassword + "&useUnicode=true&characterEncoding=UTF-8";

        Connection connect = DriverManager.getConnection(connectionString);
        return connect;
    }
    
    /**
     * The Database constructor
     * @param statement which will be used to find diseases with.
     * @throws Exception 
     */
    public Database(String statement) throws Exception {
        this.statement = statement;
        getDisease();
    }

}
