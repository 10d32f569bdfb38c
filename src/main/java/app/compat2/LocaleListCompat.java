/*
 * Wraps a platform LocaleList behind LocaleListInterface and builds one from comma-separated
 * language tags. Equality, hashing and toString all delegate to the wrapped list.
 */
package app.compat2;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared instance built from an empty platform list, returned for a null or empty tag string.
     */
    public static final LocaleListCompat EMPTY;
    public final LocaleListInterface localeList;

    static {
        LocaleList list = LocaleLists.create();
        EMPTY = new LocaleListCompat(new PlatformLocaleList(list));
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps empty pieces, so "en,,fr" yields three tags, the middle one empty.
        // Pieces are not trimmed before parsing.
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            localeArr[i] = LocaleUtils.forLanguageTag(split[i]);
        }
        LocaleList list = LocaleLists.create(localeArr);
        return new LocaleListCompat(new PlatformLocaleList(list));
    }

    public LocaleListCompat(PlatformLocaleList platformLocaleList) {
        this.localeList = platformLocaleList;
    }

    @Override
    public final boolean equals(Object obj) {
        LocaleListInterface localeList = this.localeList;
        if (!(obj instanceof LocaleListCompat)) {
            return false;
        }
        return localeList.equals(((LocaleListCompat) obj).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
