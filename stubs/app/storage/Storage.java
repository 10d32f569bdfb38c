// Stand-in for Kotlin's merged ThreadLocal holders; case 4 holds a java.util.Random per thread.
package app.storage;

import java.util.Random;

public final class Storage extends ThreadLocal {
    public final int kind;

    public Storage(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
