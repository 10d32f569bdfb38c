// Stand-in for AndroidX InputContentInfoCompat's pre-API-25 holder (merged name): keeps the three values.
package misc;

import android.content.ClipDescription;
import android.net.Uri;

public class SpeedCounter {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public SpeedCounter(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
