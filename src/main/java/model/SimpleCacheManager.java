package model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Keeps each object in a serialized file of its own, one per key, in the folder cache relative to
 * the working directory, so what is stored is still there for the next run.
 */
public class SimpleCacheManager {

    /**
     * A relative path, so the program and the tests share one cache only when they start from the
     * same working directory.
     */
    private final File folder = new File("cache");

    /**
     * Reads back the object stored under a key
     * @param key the key it was stored under
     * @return the stored object
     * @throws FileNotFoundException when nothing is stored under the key
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public Object get(String key) throws FileNotFoundException, IOException, ClassNotFoundException {
        // A key that was never stored throws FileNotFoundException here rather than returning
        // null, and callers rely on that to tell a miss.
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(getFile(key)))) {
            return input.readObject();
        }
    }

    /**
     * Stores an object under a key, replacing what was there
     * @param key the key to store it under
     * @param value a serializable object
     * @throws IOException
     */
    public void put(String key, Object value) throws IOException {
        // The folder must exist before FileOutputStream opens the file in it, or opening fails
        // with FileNotFoundException.
        this.folder.mkdirs();
        try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(getFile(key)))) {
            output.writeObject(value);
        }
    }

    /**
     * For example "Poor feeding" becomes the file cache/Poor+feeding, and a slash in a key becomes
     * %2F, so every key stays inside the folder.
     */
    private File getFile(String key) throws UnsupportedEncodingException {
        // Keys are symptom texts; encoded, each one makes a valid file name.
        return new File(this.folder, URLEncoder.encode(key, "UTF-8"));
    }
}
