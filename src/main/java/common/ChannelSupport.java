package common;

/** Leftover of the notification-channel API outline; it has nothing to prepare. */
public final class ChannelSupport {
    public static void prepare() {
    }
}
