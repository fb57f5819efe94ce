package app.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Container for params objects
 */

public class PlayerExtras
{
    /**
     * Strings and objects live in separate maps. The same key can hold one value in each, and
     * getString never sees a value stored with putObject.
     */
    private final Map strings = new HashMap();
    private final Map objects = new HashMap();

    /**
     * Obtain Object by given key.
     * @param key Object key.
     * @return Object, represented by given key, if exists, null otherwise.
     */
    public Object getObject(final String key) {
        // An absent key and a key stored with a null value both return null.
        if (this.objects.containsKey(key)) {
            return this.objects.get(key);
        }
        return null;
    }

    /**
     * Obtain string value by given key.
     * @param key Value key.
     * @return Value, represented by given key, if exists, null otherwise.
     */
    public String getString(final String key) {
        if (this.strings.containsKey(key)) {
            return (String) this.strings.get(key);
        }
        return null;
    }

    /**
     * Store given Object by given key in this container.
     * @param key Object key.
     * @param value An Object to store.
     */
    public void putObject(final String key, final Object value) {
        this.objects.put(key, value);
    }

    /**
     * Store given string value by given key in this container.
     * @param key Value key.
     * @param value A value to store.
     */
    public void putString(final String key, final String value) {
        this.strings.put(key, value);
    }
}
