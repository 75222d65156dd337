package rest

/** The consent SDK's REST client. */
interface RestClient {
    fun get(url: String, headers: Map<*, *>?): RestResponse
}
