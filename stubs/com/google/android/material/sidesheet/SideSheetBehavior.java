// Stand-in for Material's SideSheetBehavior: the state and the fields its drag/settle callbacks use.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;
import java.util.LinkedHashSet;
import java.util.Set;

public class SideSheetBehavior {
    public SheetDelegate a = new SheetDelegate(this);
    public boolean g = true;
    public int h = 5;
    public float k = 0.1f;
    public int m;
    public Reference o;
    public Reference p;
    public final Set t = new LinkedHashSet();

    public void s(int state) {
        h = state;
    }

    /**
     * Moves the child at once, with no settle animation, and ignores fromDragHelper.
     */
    public void t(View child, boolean fromDragHelper, int state) {
        int left = state == 3 ? a.getExpandedOffset() : a.getHiddenOffset();
        child.offsetLeftAndRight(left - child.getLeft());
        s(state);
    }
}
