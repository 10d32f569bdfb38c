package app.compat2;

import android.os.Bundle;
import android.os.IBinder;

import intrinsics.Preconditions;

public abstract class BundleBinders {
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        Preconditions.checkNotNullParameter(bundle, "bundle");
        Preconditions.checkNotNullParameter(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
