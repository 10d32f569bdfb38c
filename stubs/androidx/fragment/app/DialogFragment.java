// Stand-in for AndroidX DialogFragment: a dialog showing the fragment's layout.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Nothing here creates or shows the dialog, so callers must set it themselves, unlike
 * DialogFragment, which builds it in onCreateDialog.
 */
public abstract class DialogFragment {
    public final int contentLayoutId;
    public Dialog dialog;

    public DialogFragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(contentLayoutId, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
