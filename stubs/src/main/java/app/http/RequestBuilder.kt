// Stand-in (stubs/): written from the app's callers.
package app.http

import java.net.SocketTimeoutException
import java.util.logging.Logger
import requests.RequestData

/** Stand-in (stubs/): the HTTP client's timeout errors. */
object RequestBuilder {
    @JvmField
    val logger: Logger = Logger.getLogger("app.http")

    /** A socket timeout on the request, naming its URL and socket timeout. */
    @JvmStatic
    fun socketTimeoutError(request: RequestData, cause: Throwable?): Throwable {
        val timeout = (request.timeoutParams() as RequestParams?)?.socketTimeout ?: "unknown"
        return SocketTimeoutException("No data from ${request.url} within $timeout ms").initCause(cause)
    }
}

/** Stand-in (stubs/): the key of the timeouts among a request's settings. */
object RequestConstants {
    const val timeoutKey = "timeout"
}

/** Stand-in (stubs/): a request's timeouts in milliseconds, null where not set. */
class RequestParams(@JvmField val connectTimeout: Long?, @JvmField val socketTimeout: Long?)
