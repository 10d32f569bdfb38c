// Stand-in for AndroidX Browser's CustomTabsIntent.Builder: builds a VIEW intent with a toolbar colour.
package m;

import android.content.Intent;
import androidx.appcompat.widget.a0_2;

public final class d_2 {
    private final Intent intent = new Intent(Intent.ACTION_VIEW);

    public d_2() { }

    public d_2 b(int toolbarColor) {
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        return this;
    }

    public a0_2 a() { return new a0_2(intent); }
}
