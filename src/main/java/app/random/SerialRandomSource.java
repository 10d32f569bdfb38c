/*
 * Serializable random source that passes every nextBits call to the shared platform delegate.
 */
package app.random;

import java.io.Serializable;

public final class SerialRandomSource extends RandomSource implements Serializable {

    @Override
    public final int nextBits() {
        return delegate.nextBits();
    }
}
