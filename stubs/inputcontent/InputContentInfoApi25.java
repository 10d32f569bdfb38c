// Stand-in for AndroidX InputContentInfoCompat (API 25 form): keeps the content's uris and description.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoApi25 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
