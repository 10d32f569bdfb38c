// Stand-in for Kotlin's PlatformImplementations: the default random source.
package app.platform;

import app.random.RandomSource;
import app.random.ThreadLocalRandomProvider;

public class PlatformSupport {
    public static final PlatformSupport IMPLEMENTATION = new PlatformSupport();

    public RandomSource defaultRandom() {
        return new ThreadLocalRandomProvider();
    }
}
