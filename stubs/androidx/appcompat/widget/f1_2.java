// Stand-in for an AndroidX listener type under its shrunk name (only CompatHolder implements it).
package androidx.appcompat.widget;

public interface f1_2 {
    void onIndexChanged(int index);
}
