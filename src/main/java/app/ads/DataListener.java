package app.ads;

/**
 * Run when a dialog closes. FragmentHost uses its mode to choose what to show next.
 */
public interface DataListener {
    void onDialogDismiss();
}
