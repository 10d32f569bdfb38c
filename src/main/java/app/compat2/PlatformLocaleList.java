/*
 * Wraps an android.os.LocaleList and delegates equality, hashing and text to it.
 */
package app.compat2;

import android.os.LocaleList;

public final class PlatformLocaleList implements LocaleListInterface {
    public final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another PlatformLocaleList with an equal list; a null list here throws
        // NullPointerException.
        return other instanceof PlatformLocaleList && list.equals(((PlatformLocaleList) other).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
