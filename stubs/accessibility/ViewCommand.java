// Stand-in for AccessibilityViewCommand (the one-argument form).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
