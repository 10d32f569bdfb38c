// Stand-in for an AndroidX support holder (CompatHolder kind 21 makes one).
package app.support;

public class SupportHolder {
    public final Object owner;
    public final int kind;

    public SupportHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
