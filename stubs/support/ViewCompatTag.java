// Stand-in for ViewCompat's static view map.
package support;

import java.util.WeakHashMap;

public final class ViewCompatTag {
    public static WeakHashMap tagMap = new WeakHashMap();
}
