// Stand-in for AndroidX FontsContractCompat.FontInfo: one downloadable font (in fontres: a top-level "fonts" package would hide Robolectric's font assets).
package fontres;

import android.net.Uri;

public class FontInfo {
    public Uri uri;
    public int weight;
    public boolean italic;
}
