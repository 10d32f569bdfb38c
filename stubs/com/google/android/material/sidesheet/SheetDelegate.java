// Stand-in for Material's right-side sheet delegate: the expanded and hidden offsets.
package com.google.android.material.sidesheet;

public class SheetDelegate {
    public final Object behavior;

    public SheetDelegate(Object behavior) {
        this.behavior = behavior;
    }

    public int getHiddenOffset() {
        return ((SideSheetBehavior) behavior).m;
    }

    public int getExpandedOffset() {
        return 0;
    }
}
