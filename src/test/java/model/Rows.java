/*
 * Before each test it records the file names in cache/; after it, it deletes the Omim and Wek rows
 * from 990000 up and any cache file not recorded. Each insert and each clear opens its own
 * connection from the properties file.
 */
package model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.junit.After;
import org.junit.Before;

/**
 * Test rows in Omim and Wek, numbered from 990000 and removed again, as are the files a test adds
 * to cache/, and a run of a main with its standard input and output; each test class extends it.
 */
public abstract class Rows {

    /**
     * clear deletes only files missing from this set, so cache entries made before the test
     * survive.
     */
    private Set<String> cached;

    @Before
    public void listCache() {
        // list returns null when the folder is missing, which counts as an empty folder.
        String[] names = new File("cache").list();
        this.cached = new HashSet<String>(Arrays.asList(names == null ? new String[0] : names));
    }

    private static Connection connect() throws Exception {
        Properties prop = new Properties();
        try (FileInputStream input = new FileInputStream("properties/database.properties")) {
            prop.load(input);
        }
        return DriverManager.getConnection(prop.getProperty("driver") + "/" + prop.getProperty("database"),
                prop.getProperty("dbuser"), prop.getProperty("dbpassword"));
    }

    static void insert(String table, int mimNumber, String title, String text) throws Exception {
        try (Connection conn = connect();
                PreparedStatement query = conn.prepareStatement("insert into " + table + " values (?, ?, ?)")) {
            query.setInt(1, mimNumber);
            query.setString(2, title);
            query.setString(3, text);
            query.executeUpdate();
        }
    }

    @After
    public void clear() throws Exception {
        try (Connection conn = connect()) {
            for (String table : new String[] {"Omim", "Wek"}) {
                // Every row from 990000 up is removed from both tables, whether or not this test
                // added it.
                try (PreparedStatement query = conn.prepareStatement("delete from " + table + " where mimNumber >= ?")) {
                    query.setInt(1, 990000);
                    query.executeUpdate();
                }
            }
        }
        File[] files = new File("cache").listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (!this.cached.contains(file.getName())) {
                file.delete();
            }
        }
    }

    interface Main {
        void run() throws Exception;
    }

    /** Runs main with input on standard input and returns what it printed. */
    static String output(String input, Main main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
        // Autoflush is on. Only System.out is put back, whether main ends or fails; standard input
        // stays on the given bytes.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }
}
