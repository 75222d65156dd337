package result2;

/**
 * The outcome of one step of a try-on: a success, a failure or a message.
 */
public interface Result {
    String getMessage();
}
