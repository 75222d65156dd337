/*
 * Exception for bad server responses. The HttpResponse constructor puts the response and its body
 * text, passed in by the caller, into the message. Other constructors take a free-form message.
 */
package app.network.error

import io.ktor.client.statement.HttpResponse

/**
 * This is a wrapper for bad responses.
 */
open class BadResponseException : IllegalStateException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(response: HttpResponse, cachedResponseText: String) : super(
        ("Bad response: $response." +
                " Text: \"$cachedResponseText\"")
    )

    companion object {
        const val ERROR_CODE: Int = 0
    }
}
