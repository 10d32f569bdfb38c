// Stand-in for Glide's UriLoader factory interface (shrunk name), as CompatHelper implements it.
package androidx.appcompat.widget;

import android.net.Uri;

public interface q_2 {
    Object buildUriFetcher(Uri uri);
}
