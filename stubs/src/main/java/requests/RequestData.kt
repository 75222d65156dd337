// Stand-in (stubs/): written from the app's callers.
package requests

import app.http.RequestParams

/** Stand-in (stubs/): a request of the HTTP client: its URL and its timeouts, null where none are set. */
class RequestData(@JvmField val url: String, private val timeouts: RequestParams?) {
    fun timeoutParams(): Any? = timeouts
}
