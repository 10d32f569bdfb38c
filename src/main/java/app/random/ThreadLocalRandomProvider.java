/*
 * Supplies a Random by casting whatever its own Storage instance returns on each call.
 */
package app.random;

import java.util.Random;

import app.storage.Storage;

public final class ThreadLocalRandomProvider extends RandomProvider {

    public final Storage storage = new Storage(4);

    @Override
    public final Random getRandom() {
        return (Random) storage.get();
    }
}
