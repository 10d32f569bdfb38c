// Stand-in for AndroidX InputContentInfoCompat's pre-API-25 holder: keeps the three values.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
