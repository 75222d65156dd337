package app.state2;

/**
 * The state that SharedStateHolder keeps; nothing reads its members.
 */
public final class CachedState {
}
