// Stand-in (stubs/): written from the app's callers.
package streams

import java.io.IOException

/** Stand-in (stubs/): the HTTP engine's wrapper of an error met while streaming a body; its cause is the error. */
class StreamIOException(cause: Throwable?) : IOException(cause)
