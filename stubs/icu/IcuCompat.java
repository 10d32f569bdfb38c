// Stand-in for AndroidX's ICU helper: maximizes a locale with ICU's ULocale.
package icu;

import android.icu.util.ULocale;

import java.util.Locale;

public final class IcuCompat {
    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static ULocale addLikelySubtags(ULocale locale) {
        return ULocale.addLikelySubtags(locale);
    }

    public static String getScript(ULocale locale) {
        return locale.getScript();
    }
}
