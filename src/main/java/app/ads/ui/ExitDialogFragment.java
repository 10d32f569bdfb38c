/*
 * Dialog fragment that inflates a layout chosen by the caller on a transparent window. It wires
 * two buttons, found by id, to DialogButtonListener: kind 0 for yes and 1 for no. The context and
 * callback are kept on the fragment because the yes handler reads them to pick which activity to
 * finish.
 */
package app.ads.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.download.CompatHelper;

public final class ExitDialogFragment extends DialogFragment {
    public final CompatHelper callback;
    public final Context context;
    public final int layoutId;
    public final int noId;
    public final int yesId;

    public ExitDialogFragment(Context context, int i, int i2, int i3, CompatHelper compatHelper) {
        // The layout id goes to the super constructor and is also stored, because onCreateView
        // inflates it by hand.
        super(i);
        this.layoutId = i;
        this.yesId = i2;
        this.noId = i3;
        this.context = context;
        this.callback = compatHelper;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(this.layoutId, viewGroup);
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(this.yesId);
        View findViewById2 = view.findViewById(this.noId);
        // Both ids must exist in the inflated layout. If one is missing, findViewById gives null
        // and setting the listener throws.
        findViewById.setOnClickListener(new DialogButtonListener(this, 0));
        findViewById2.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
