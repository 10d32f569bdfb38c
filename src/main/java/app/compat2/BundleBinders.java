/*
 * Checks that the bundle and key are non-null with Kotlin's parameter checks, then calls
 * Bundle.putBinder. The binder itself is not checked.
 */
package app.compat2;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleBinders {
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
