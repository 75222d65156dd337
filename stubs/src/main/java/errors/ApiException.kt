// Stand-in (stubs/): written from the app's callers.
package errors

import java.io.IOException

/** Stand-in (stubs/): the HTTP client's error for a connection not made in time. */
class ApiException(message: String, cause: Throwable?) : IOException(message, cause)
