package app.util4;

/**
 * The role that EmptyContinuation plays; it declares no members.
 */
public interface ContinuationKind {
}
