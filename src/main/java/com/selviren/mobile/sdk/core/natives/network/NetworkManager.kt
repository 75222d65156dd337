/*
 * Performs blocking HTTP calls with HttpURLConnection and returns the status, body text and ETag
 * together in one response. The connection is disconnected once the response has been read or an
 * error has been thrown.
 */
package com.selviren.mobile.sdk.core.natives.network

import com.selviren.mobile.sdk.core.di.SdkComponent
import java.net.HttpURLConnection
import java.net.URL

/** Fetches the SDK's assets and calls its servers. */
class NetworkManager(override var parentComponent: SdkComponent?) : SdkComponent {
    class Response(val code: Int, val body: String?, val eTag: String?) {
        /**
         * Any 2xx counts as success; redirects and errors do not.
         */
        val isSuccessful get() = code in 200..299
    }

    /** A request; a body makes it a POST of JSON. Throws on a connection failure. */
    fun request(url: String, body: String? = null, headers: Map<String, String> = emptyMap()): Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            // Without a body the connection keeps its default GET method.
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // The body is written before responseCode is read, because reading the code sends
                // the request.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            // Statuses from 400 read the error stream, which may be null and then gives a null
            // body.
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            return Response(code, stream?.bufferedReader()?.use { it.readText() }, connection.getHeaderField("ETag"))
        } finally {
            // Runs even when reading throws, so the exception reaches the caller after the
            // connection is closed.
            connection.disconnect()
        }
    }
}
