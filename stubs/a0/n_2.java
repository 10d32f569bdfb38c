// Stand-in for androidx.core's ContextCompat (R8 name a0.n_2): the two statics the app calls.
package a0;

import android.content.Context;
import android.os.Process;

public final class n_2 {
    private n_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
