// Stand-in (stubs/): written from the app's callers.
package remoteconfig;

/** Stand-in (stubs/): the remote-config SDK's error for rollout metadata that cannot be read. */
public class RolloutParseException extends Exception {
    public RolloutParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
