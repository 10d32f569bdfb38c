package app.compat2;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import intrinsics.Preconditions;

public abstract class BundleSizes {
    public static final void putSize(Bundle bundle, String str, Size size) {
        Preconditions.checkNotNullParameter(bundle, "bundle");
        Preconditions.checkNotNullParameter(str, "key");
        bundle.putSize(str, size);
    }

    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        Preconditions.checkNotNullParameter(bundle, "bundle");
        Preconditions.checkNotNullParameter(str, "key");
        bundle.putSizeF(str, sizeF);
    }
}
