package app.runtime;

public abstract class ThreadLocalPool {
    public static final int DEFAULT_SLOT = 0;
    /**
     * The number of ThreadLocal slots the static initializer creates.
     */
    private static final int POOL_SIZE = 4;
    static {
        // the slots are created at class initialization but not retained
        ThreadLocal<?>[] scratch = new ThreadLocal<?>[POOL_SIZE];
        for (var i = 0; i < POOL_SIZE; i++) scratch[i] = new ThreadLocal<>();
    }
}
