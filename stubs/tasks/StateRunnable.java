// Stand-in for Material's merged post-layout runnables; case 1 settles the side sheet.
package tasks;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;

    public StateRunnable(int state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind goes unread: each run assumes a SideSheetBehavior target.
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        View view = (View) behavior.o.get();
        if (view != null) behavior.t(view, false, state);
    }
}
