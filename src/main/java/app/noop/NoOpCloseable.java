/*
 * Closeable whose close does nothing, shared through one static instance wherever a Closeable is
 * required.
 */
package app.noop;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {

    public static final NoOpCloseable instance = new NoOpCloseable();

    @Override
    public final void close() {
        // Intentionally empty
    }
}
