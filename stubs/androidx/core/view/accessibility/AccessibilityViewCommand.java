// Stand-in for AccessibilityViewCommand (the one-argument form).
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}
