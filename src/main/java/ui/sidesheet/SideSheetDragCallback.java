package ui.sidesheet;

import com.google.android.material.sidesheet.SheetDelegate;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.DragCallback;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

/**
 * A drag callback implementation for managing side sheet gestures within the
 * SideSheetBehavior.
 *
 * <p>This class extends {@link DragCallback} to provide custom behavior
 * for handling drag events and state transitions in a side sheet.</p>
 *
 * @see DragCallback
 * @see SideSheetBehavior
 */
public final class SideSheetDragCallback extends DragCallback {

    public final SideSheetBehavior sheet;

    /**
     * Constructs a SideSheetDragCallback for the given SideSheetBehavior.
     *
     * @param behavior The SideSheetBehavior to associate with this callback
     */
    public SideSheetDragCallback(SideSheetBehavior behavior) {
        this.sheet = behavior;
    }

    /**
     * Handles drag state changes; enters the dragging state when the sheet is draggable.
     *
     * @param dragState The new drag state
     */
    @Override
    public final void onDragStateChanged(int dragState) {
        if (dragState == 1 && this.sheet.g) {
            this.sheet.s(1);
        }
    }

    /**
     * Handles position changes during drag events.
     *
     * @param view         The view being dragged
     * @param changedLeft  The first position value reported for the view
     * @param changedTop   The second position value reported for the view
     */
    @Override
    public final void onPositionChanged(View view, int changedLeft, int changedTop) {
        View siblingView = null;
        Reference reference = this.sheet.p;
        if (reference != null) {
            siblingView = (View) reference.get();
        }
        if (siblingView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (marginLayoutParams != null) {
                SheetDelegate delegate = this.sheet.a;
                int left = view.getLeft();
                view.getRight();
                int maxOffset = ((SideSheetBehavior) delegate.behavior).m;
                // The sibling's right margin tracks the sheet's left edge. For example, maxOffset
                // 300 and left 120 give a margin of 180. Past maxOffset the margin is left
                // unchanged.
                if (left <= maxOffset) {
                    marginLayoutParams.rightMargin = maxOffset - left;
                }
                // Layout params are reapplied even when the margin did not change.
                siblingView.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = this.sheet.t;
        if (!set.isEmpty()) {
            SheetDelegate delegate = this.sheet.a;
            delegate.getHiddenOffset();
            delegate.getExpandedOffset();
            Iterator it = set.iterator();
            if (it.hasNext()) {
                Intrinsics.checkNotNull(it.next());
                throw null;
            }
        }
    }

    /**
     * Handles the end of a drag gesture, determining if the sheet should
     * settle in an expanded or hidden state.
     *
     * @param view      The view that was being dragged
     * @param xVelocity The x velocity of the drag
     * @param yVelocity The y velocity of the drag
     */
    @Override
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        boolean exceedsThreshold;
        SheetDelegate delegate = this.sheet.a;
        delegate.getClass();
        // The default target is 5. Any leftward fling (negative xVelocity) settles at 3 regardless
        // of position.
        int targetState = 5;
        if (xVelocity < 0.0f) {
            targetState = 3;
        } else {
            float right = view.getRight();
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) delegate.behavior;
            boolean pastHalfway = false;
            // If the sum is within 0.5 of zero, the release is decided by fling direction or by
            // distance instead.
            if (Math.abs((sideSheetBehavior.k * xVelocity) + right) > 0.5f) {
                exceedsThreshold = true;
            } else {
                exceedsThreshold = false;
            }
            if (exceedsThreshold) {
                // Here the target stays 5 unless this test passes and the left edge is at or
                // before the midpoint. For example, hidden 400 and expanded 100 give a midpoint of
                // 150.
                if (Math.abs(xVelocity) <= Math.abs(yVelocity) || yVelocity <= 500) {
                    if (view.getLeft() > (delegate.getHiddenOffset() - delegate.getExpandedOffset()) / 2) {
                        pastHalfway = true;
                    }
                    if (!pastHalfway) {
                        targetState = 3;
                    }
                }
            } else if (!(xVelocity == 0.0f) && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                targetState = 5;
            } else {
                // Settle towards whichever offset is closer
                targetState = 3;
                // On a tie in distance, the sheet settles at 5.
                if (Math.abs(view.getLeft() - delegate.getExpandedOffset()) >= Math.abs(view.getLeft() - delegate.getHiddenOffset())) {
                    targetState = 5;
                }
            }
        }
        this.sheet.t(view, true, targetState);
    }

    /**
     * Determines if a view can be captured during drag events.
     *
     * @param view      The view to check
     * @param pointerId The ID of the pointer interacting with the view
     *
     * @return true if the view can be captured, false otherwise
     */
    @Override
    public final boolean tryCapture(View view, int pointerId) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        boolean captured = false;
        if (sideSheetBehavior.h == 1) {
            return false;
        }
        Reference reference = sideSheetBehavior.o;
        // Capture succeeds only for the exact view the behavior's reference currently holds. A
        // cleared reference refuses every view.
        if (reference != null && reference.get() == view) {
            captured = true;
        }
        return captured;
    }

    /**
     * Clamps the horizontal position of the view during drag.
     *
     * @param view The view being dragged
     * @param left The proposed horizontal position
     *
     * @return The clamped horizontal position
     */
    @Override
    public final int clampHorizontal(View view, int left) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        return com.bumptech.glide.c_2.p(left, sideSheetBehavior.a.getExpandedOffset(), sideSheetBehavior.m);
    }

    /**
     * Returns the current vertical position of the view during drag.
     *
     * @param view The view being dragged
     * @param top  The proposed vertical position
     *
     * @return The view's current top
     */
    @Override
    public final int clampVertical(View view, int top) {
        // Returning the current top keeps the sheet from moving vertically during a drag.
        return view.getTop();
    }

    /**
     * Returns the maximum horizontal offset for the view during drag.
     *
     * @param view The view being dragged
     *
     * @return The maximum horizontal offset
     */
    @Override
    public final int getHorizontalDragRange(View view) {
        return this.sheet.m;
    }
}
