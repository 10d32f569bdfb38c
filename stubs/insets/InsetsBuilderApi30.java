// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl30.
package insets;

import androidx.core.view.WindowInsetsCompat;
public class InsetsBuilderApi30 extends InsetsBuilderBase {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
