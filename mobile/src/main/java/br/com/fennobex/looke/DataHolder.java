/*
 * Lazily created singleton wrapping a single HashMap. Every method synchronizes on the instance,
 * so puts, reads and removals from different threads take turns. Values stay until they are
 * removed or the process ends.
 */
package br.com.fennobex.looke;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide store of objects handed between screens and kept across recreation, by string key.
 */
public class DataHolder {

    private static DataHolder sInstance;

    private final Map<String, Object> mData = new HashMap<>();

    private DataHolder() {
    }

    public static synchronized DataHolder getInstance() {
        // Locking the class here keeps two threads from each creating an instance.
        if (sInstance == null) {
            sInstance = new DataHolder();
        }
        return sInstance;
    }

    public synchronized void put(String key, Object value) {
        mData.put(key, value);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public synchronized Object get(String key) {
        return mData.get(key);
    }

    /**
     * True only when a non-null object is stored under the key.
     */
    public synchronized boolean hasValidInstance(String key) {
        // A null key gives false without looking anything up.
        return key != null && mData.get(key) != null;
    }

    public synchronized void remove(String key) {
        mData.remove(key);
    }
}
