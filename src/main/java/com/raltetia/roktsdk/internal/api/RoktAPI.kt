package com.raltetia.roktsdk.internal.api

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** The SDK's server: paths are relative to [baseUrl], and every request carries [headers]. */
class RoktAPI(private val baseUrl: String, private val headers: Map<String, String>) {
    private val client = OkHttpClient()

    fun get(path: String): String = call(Request.Builder().url(url(path)))

    fun post(path: String, body: String): String =
        call(Request.Builder().url(url(path)).post(body.toRequestBody("application/json".toMediaType())))

    /** A file by its full address, sent with If-None-Match when [etag] is given. */
    fun download(url: String, etag: String? = null): Response {
        val request = Request.Builder().url(url)
        etag?.let { request.header("If-None-Match", it) }
        return client.newCall(request.build()).execute()
    }

    private fun url(path: String) = baseUrl.trimEnd('/') + "/" + path

    private fun call(request: Request.Builder): String {
        headers.forEach { (name, value) -> request.header(name, value) }
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            return response.body!!.string()
        }
    }
}
