// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl: builds the insets it was given.
package insets;

import androidx.core.view.WindowInsetsCompat;
public class InsetsBuilderBase {
    public final WindowInsetsCompat insets;

    public InsetsBuilderBase() {
        this(new WindowInsetsCompat());
    }

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public WindowInsetsCompat build() {
        return insets;
    }
}
