// Stand-in for AndroidX TypefaceCompat: its implementation and its cache.
package androidx.core.graphics;

import android.content.res.Resources;
import android.graphics.Typeface;

import app.download.CompatHelper;

import java.util.HashMap;

/**
 * The typeface cache is a HashMap with no size limit, whereas TypefaceCompat keeps a 16-entry
 * LruCache.
 */
public final class TypefaceCompat {
    public static final CompatHelper impl = new CompatHelper(0);
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
