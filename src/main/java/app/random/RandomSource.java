/*
 * Base for sources of random int bits, with a shared serial instance and a platform-chosen
 * delegate.
 */
package app.random;

import app.platform.PlatformSupport;

public abstract class RandomSource {
    public final static SerialRandomSource serialSource = new SerialRandomSource();
    public final static RandomSource delegate = PlatformSupport.IMPLEMENTATION.defaultRandom();

    public abstract int nextBits();

}
