// Stand-in for Glide's merged static helpers (Preconditions, TypefaceCompatUtil, RootBeer's logger and friends), with the members called.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class e_2 {
    public static Object p(Object object) {
        if (object == null) throw new NullPointerException("Argument must not be null");
        return object;
    }

    /** Logs an error of the device checks. */
    public static void z(String message) {
        Log.e("RootBeer", message);
    }

    /** Logs a finding of the device checks. */
    public static void z0(String message) {
        Log.v("RootBeer", message);
    }

    /** A new temporary file in the cache directory, or null when none can be made. */
    public static File J(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) return file;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /** Copies the stream into the file; false when that fails. */
    public static boolean v(File file, InputStream inputStream) {
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            for (int read; (read = inputStream.read(buffer)) != -1; ) out.write(buffer, 0, read);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies a raw resource into the file; false when that fails. */
    public static boolean u(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(id);
            return v(file, inputStream);
        } finally {
            r(inputStream);
        }
    }

    /** Closes quietly. */
    public static void r(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
