package app.http

import java.io.IOException

/** A REST call that the server answered with an error status. */
class HttpException(@JvmField val statusCode: Int, message: String?) : IOException("HTTP $statusCode: $message")
