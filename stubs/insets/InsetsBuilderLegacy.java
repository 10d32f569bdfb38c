// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl20.
package insets;

import androidx.core.view.WindowInsetsCompat;
public class InsetsBuilderLegacy extends InsetsBuilderBase {
    public InsetsBuilderLegacy() {
    }

    public InsetsBuilderLegacy(WindowInsetsCompat insets) {
        super(insets);
    }
}
