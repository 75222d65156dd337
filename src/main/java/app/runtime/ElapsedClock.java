/*
 * Measures nanoseconds elapsed since class initialization, when startNanos captures
 * System.nanoTime once.
 */
package app.runtime;

public abstract class ElapsedClock {
    public static final int INITIAL_FLAGS = 0;
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
