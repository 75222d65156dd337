/*
 * Stateless ContinuationKind with a shared singleton INSTANCE.
 */
package app.util4;

public final class EmptyContinuation implements ContinuationKind {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
}
