package app.db;

import android.content.Context;

import androidx.fragment.app.t0_2;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseConfiguration {
    public final boolean allowDataLoss;
    public final t0_2 callback;
    public final Context context;
    public final String databaseName;
    public final boolean readOnly;

    public DatabaseConfiguration(Context context, String databaseName, t0_2 callback, boolean allowDataLoss) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
        this.readOnly = false;
    }
}
