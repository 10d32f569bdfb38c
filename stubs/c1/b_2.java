// Stands in for Room's DatabaseConfiguration (R8-renamed): context, database name and open-helper factory.
package c1;

import android.content.Context;

import app.db.OpenHelperFactory;

public final class b_2 {
    public final Context a;
    public final String b;
    public final OpenHelperFactory c;

    public b_2(Context context, String name, OpenHelperFactory factory) {
        this.a = context;
        this.b = name;
        this.c = factory;
    }
}
