// Stand-in (stubs/): written from the app's callers.
package remoteconfig;

/** Stand-in (stubs/): the remote-config SDK's error for a fetch asked for again within the minimum fetch interval. */
public class ThrottledException extends Exception {
    public ThrottledException(String message, Throwable cause) {
        super(message, cause);
    }
}
