package app.ads;

/**
 * Run when a dialog closes. AdAfterDialogListener uses its mode to choose what to show next.
 */
public interface LoadingDialogListener {
    void onDialogDismiss();
}
