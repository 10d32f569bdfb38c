package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's merged row click listener (R8 name): adapter is the list's adapter, position the row
 * and kind the action.
 */
public final class y_2 implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public y_2(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Each kind joins with the list it acts on.
            default:
                return;
        }
    }
}
