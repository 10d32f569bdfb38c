/*
 * Stores a Size or SizeF under a key after checking that the bundle and key are non-null. A null
 * for either fails with Kotlin's null-parameter exception naming it. The value itself is not
 * checked.
 */
package app.compat2;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleSizes {
    public static final void putSize(Bundle bundle, String str, Size size) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(str, "key");
        bundle.putSize(str, size);
    }

    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(str, "key");
        bundle.putSizeF(str, sizeF);
    }
}
