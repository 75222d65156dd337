// Stand-in (stubs/): written from the app's callers.
package remoteconfig;

/** Stand-in (stubs/): the remote-config SDK's error for a fetch that the remote-config server answered with an error. */
public class ServerException extends Exception {
    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
