// Stand-in for AndroidX's LinearLayoutManager: only the orientation of the list (vertical unless told otherwise).
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(LinearLayout.VERTICAL);
    }
}
