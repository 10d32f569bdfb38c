// Stand-in for AndroidX Browser's CustomTabsIntent (the merged class's custom-tab role): j holds the intent.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a0_2 {
    public Object j;

    public a0_2(Intent intent) { j = intent; }

    /** launchUrl: opens the url with the built intent. */
    public void v(Context context, Uri url) {
        Intent intent = (Intent) j;
        intent.setData(url);
        context.startActivity(intent);
    }
}
