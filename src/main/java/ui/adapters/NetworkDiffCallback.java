package ui.adapters;

/**
 * The saved-network list's diff callback (kind 19). The list shows each submitted list whole, so
 * nothing compares items through it.
 */
public final class NetworkDiffCallback {
    public final int kind;

    public NetworkDiffCallback(int kind) {
        this.kind = kind;
    }
}
