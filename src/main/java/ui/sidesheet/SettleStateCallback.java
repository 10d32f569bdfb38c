/*
 * An accessibility command that moves a SideSheetBehavior to a fixed state. States 1 and 2 are
 * rejected with an IllegalArgumentException. If the behavior's Reference o still holds a view, a
 * StateRunnable for the state is either posted to that view or run at once. Otherwise the state is
 * handed to s. Every path that does not throw returns true.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewParent;

import tasks.StateRunnable;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import support.ViewLayoutState;
import support.ViewCompatTag;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import strings.StringJoin;

public final class SettleStateCallback implements AccessibilityViewCommand {
    public final int state;
    public final SideSheetBehavior sheet;

    public SettleStateCallback(SideSheetBehavior sheetBehavior, int state) {
        this.sheet = sheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior behavior = this.sheet;
        final int state = this.state;
        if (state == 1 || state == 2) {
            // Example: state 1 gives the message "STATE_DRAGGING should not be set externally."
            throw new IllegalArgumentException(StringJoin.concat(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = behavior.o;
        if (reference != null && reference.get() != null) {
            View sheetView = (View) behavior.o.get();
            final StateRunnable settleTask = new StateRunnable(state, 1, behavior);
            ViewParent parent = sheetView.getParent();
            // Defer settling until the pending layout pass has run
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap weakHashMap = ViewCompatTag.tagMap;
                // Posting needs an attached view; if the view is detached, the task runs at once
                // instead.
                if (ViewLayoutState.isAttached(sheetView)) {
                    sheetView.post(settleTask);
                    return true;
                }
            }
            settleTask.run();
            return true;
        }
        // Reached when o is null or its view has been cleared.
        behavior.s(state);
        return true;
    }
}
