package app.flow;

/**
 * Told when a game ad dialog has been dismissed.
 */
public interface AdDismissHandler {
    void onDismissed();
}
