package result2;

/**
 * A result that only carries a message (info, notice, warning).
 */
public interface MessageResult extends Result {
}
