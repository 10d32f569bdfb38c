/*
 * Static factory that passes varargs locales to the LocaleList constructor.
 */
package app.compat2;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleLists {
    public static LocaleList create(Locale... locales) {
        return new LocaleList(locales);
    }
}
