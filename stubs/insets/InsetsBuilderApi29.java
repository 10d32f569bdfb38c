// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl29.
package insets;

import androidx.core.view.WindowInsetsCompat;
public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29() {
    }

    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
    }
}
