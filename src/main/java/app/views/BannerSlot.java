package app.views;

/**
 * The collapsible banner's slot: the container, the placeholder view beside it, and the activity
 * that measures the ad height.
 */
public final class BannerSlot {
    public final Object container;
    public final Object placeholder;
    public final Object context;

    public BannerSlot(Object container, Object placeholder, Object context) {
        this.container = container;
        this.placeholder = placeholder;
        this.context = context;
    }
}
