// Stand-in for Gson under its shrunk name: e() is toJson, done by the real Gson.
package b5;

import com.google.gson.Gson;

public final class n_2 {
    private final Gson gson = new Gson();

    public String e(Object value) { return gson.toJson(value); }
}
