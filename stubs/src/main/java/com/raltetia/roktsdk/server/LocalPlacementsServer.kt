// Stand-in (stubs/) for the placements SDK's server, on loopback over HTTP. It answers the init
// and experiences requests with the files init.json and experiences.json of its folder ("{base}" in
// them becomes its own address), serves the fonts and pictures in its fonts/ and images/ folders with
// an ETag, and keeps the events, diagnostics and timings that it is sent. A missing file answers 500
// (404 for a font or picture).
package com.raltetia.roktsdk.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

class LocalPlacementsServer(private val folder: File, port: Int = 0) : Closeable {
    /** Path and body of each request, in order. */
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        requests.add(path to exchange.requestBody.readBytes().decodeToString())
        when {
            path.startsWith("fonts/") || path.startsWith("images/") -> font(exchange, File(folder, path))
            path == "v1/init" -> file(exchange, File(folder, "init.json"))
            path == "v1/experiences" -> file(exchange, File(folder, "experiences.json"))
            path in setOf("v1/events", "v1/diagnostics", "v1/timings") -> send(exchange, 200, "{}".toByteArray())
            else -> send(exchange, 404, ByteArray(0))
        }
    }

    private fun file(exchange: HttpExchange, file: File) =
        if (file.isFile) send(exchange, 200, file.readText().replace("{base}", baseUrl).toByteArray())
        else send(exchange, 500, ByteArray(0))

    private fun font(exchange: HttpExchange, file: File) {
        if (!file.isFile) return send(exchange, 404, ByteArray(0))
        val bytes = file.readBytes()
        val etag = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
        exchange.responseHeaders.add("ETag", etag)
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) send(exchange, 304, null) else send(exchange, 200, bytes)
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray?) {
        exchange.sendResponseHeaders(code, if (body == null || body.isEmpty()) -1 else body.size.toLong())
        body?.takeIf { it.isNotEmpty() }?.let { exchange.responseBody.write(it) }
    }

    override fun close() = server.stop(0)

    companion object {
        /** `LocalPlacementsServer FOLDER PORT`: serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(LocalPlacementsServer(File(args[0]), args[1].toInt()).baseUrl)
        }
    }
}
