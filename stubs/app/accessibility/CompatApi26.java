// Stand-in for an AndroidX API-26 compat helper (CompatHolder(int) makes one).
package app.accessibility;

public class CompatApi26 {
    public final Object owner;

    public CompatApi26(Object owner) { this.owner = owner; }
}
