// Stand-in for a library's timeout setting (a default and a time unit) that R8 merged into ScreenActionTask.
package timeout;

import java.util.concurrent.TimeUnit;

public final class TimeoutPolicy {
    public final Object defaults;
    public final TimeUnit unit;

    public TimeoutPolicy(Object defaults, TimeUnit unit) {
        this.defaults = defaults;
        this.unit = unit;
    }
}
