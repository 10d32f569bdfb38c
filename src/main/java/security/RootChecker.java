package security;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bumptech.glide.e_2;

import constants.RootLists;

import java.io.File;
import java.util.List;

/** The splash's package and binary root checks. */
public final class RootChecker {
    public final Context context;
    public boolean logDebug = true;

    public RootChecker(Context context) {
        this.context = context;
    }

    /** Whether any of the packages is installed. */
    public boolean hasAnyOf(List<String> packages) {
        PackageManager manager = context.getPackageManager();
        boolean found = false;
        for (String name : packages) {
            try {
                manager.getPackageInfo(name, 0);
                e_2.z0(name + " ROOT management app detected!");
                found = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found;
    }

    /** Whether a file of that name is in one of the binary directories. */
    public static boolean hasBinary(String name) {
        boolean found = false;
        for (String dir : RootLists.binaryPaths()) {
            if (new File(dir, name).exists()) {
                e_2.z0(dir + name + " binary detected!");
                found = true;
            }
        }
        return found;
    }
}
