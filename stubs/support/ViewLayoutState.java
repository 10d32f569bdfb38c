// Stand-in for ViewCompat.isAttachedToWindow.
package support;

import android.view.View;

public final class ViewLayoutState {
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
