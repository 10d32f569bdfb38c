/*
 * Holds the settings for opening a SQLite helper: context, database name, callback and
 * allowDataLoss. The one constructor always sets readOnly to false.
 */
package app.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OpenHelperConfiguration {
    public final boolean allowDataLoss;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final Context context;
    public final String databaseName;
    public final boolean readOnly;

    public OpenHelperConfiguration(Context context, String databaseName, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLoss) {
        // A null context throws here instead of failing later inside the helper.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // databaseName is stored without any check.
        this.databaseName = databaseName;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
        this.readOnly = false;
    }
}
