/*
 * Decides whether two locales count as the same for matching. Equal locales always match,
 * different languages never do, and the two pseudo-locales match only themselves. Otherwise the
 * script, filled in from likely subtags, decides. When no script is found, the first locale's
 * country must be empty or equal to the second's.
 */
package app.compat2;

import java.util.Locale;

import icu.IcuCompat;

public abstract class LocaleUtils {
    /**
     * The two pseudo-locales, compared by full equality including the region.
     */
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static boolean matchesLocale(Locale locale, Locale locale2) {
        boolean isPseudo;
        boolean otherIsPseudo;
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        Locale[] localeArr = PSEUDO_LOCALES;
        int length = localeArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                isPseudo = false;
                break;
            } else if (localeArr[i].equals(locale)) {
                isPseudo = true;
                break;
            } else {
                i++;
            }
        }
        // a pseudo-locale only matches itself
        if (isPseudo) {
            return false;
        }
        int length2 = localeArr.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                otherIsPseudo = false;
                break;
            } else if (localeArr[i2].equals(locale2)) {
                otherIsPseudo = true;
                break;
            } else {
                i2++;
            }
        }
        if (otherIsPseudo) {
            return false;
        }
        // For example, with likely subtags added, "zh-TW" and "zh-CN" get different scripts and so
        // do not match, while "en-US" and "en-GB" share a script and do.
        String script = IcuCompat.getScript(IcuCompat.addLikelySubtags(IcuCompat.forLocale(locale)));
        // Without a script the country rule is one-sided: an empty country on the first locale
        // matches any country on the second, but not the reverse.
        if (script.isEmpty()) {
            String country = locale.getCountry();
            if (country.isEmpty() || country.equals(locale2.getCountry())) {
                return true;
            }
            return false;
        }
        return script.equals(IcuCompat.getScript(IcuCompat.addLikelySubtags(IcuCompat.forLocale(locale2))));
    }

    public static Locale forLanguageTag(String str) {
        return Locale.forLanguageTag(str);
    }
}
