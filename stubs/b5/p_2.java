// Stand-in for Gson's JsonElement under its shrunk name: a JSON value kept as its text.
package b5;

public class p_2 {
    public final String json;

    public p_2(String json) { this.json = json; }

    @Override public String toString() { return json; }
}
