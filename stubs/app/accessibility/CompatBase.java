// Stand-in for an AndroidX pre-API-26 compat helper (CompatHolder(int) makes one).
package app.accessibility;

public class CompatBase {
    public final Object owner;

    public CompatBase(Object owner) { this.owner = owner; }
}
