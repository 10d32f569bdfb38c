// Stand-in for Kotlin's AbstractPlatformRandom: a random source on a java.util.Random.
package app.random;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }
}
