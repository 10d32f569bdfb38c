// Stand-in for androidx.collection.SimpleArrayMap, on the platform's ArrayMap.
package androidx.collection;

import android.util.ArrayMap;

/**
 * Offers only these five methods, lacking SimpleArrayMap's get, remove, containsKey and the rest.
 */
public class SimpleArrayMap {
    private final ArrayMap<Object, Object> map;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        map = new ArrayMap<>(capacity);
    }

    public int size() {
        return map.size();
    }

    public Object keyAt(int index) {
        return map.keyAt(index);
    }

    public Object valueAt(int index) {
        return map.valueAt(index);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
