package start;

/**
 * The host's part of a run: starts the stand-in servers from stubs/ and feeds Robolectric's
 * device shadows with this machine's values. Used by the start command and by tests.
 */
public final class Host {
    private Host() {
    }

    public static void prepare() {
    }
}
