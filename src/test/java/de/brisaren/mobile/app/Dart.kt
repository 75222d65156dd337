package de.brisaren.mobile.app

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import org.robolectric.Shadows.shadowOf

/**
 * The Dart side of the engine, for the tests and the example: sends method calls as Dart does
 * and records what the plug-ins send towards Dart.
 */
class Dart(
    private val executor: DartExecutor,
    /**
     * What Dart answers to the plug-ins' method calls, by method (others are not implemented), and
     * to their JSON messages, by `type` (others get null).
     */
    private val answers: Map<String, Any?> = emptyMap(),
    private val onMessage: (String, Any?) -> Unit = { _, _ -> },
) {
    /** Channel and message of each message that reached Dart, in order. */
    val received = mutableListOf<Pair<String, Any?>>()

    init {
        executor.setDartMessageHandler { channel, message, reply ->
            received.add(channel to message)
            onMessage(channel, message)
            if (message is MethodCall) {
                reply.reply(if (message.method in answers) listOf(answers[message.method]) else null)
            } else {
                reply.reply(TYPE.find(message.toString())?.let { answers[it.groupValues[1]] })
            }
        }
    }

    /** The messages that reached Dart on a channel. */
    fun messages(channel: String) = received.filter { it.first == channel }.map { it.second as String }

    /** The method calls that reached Dart on a channel. */
    fun calls(channel: String) = received.filter { it.first == channel }.map { it.second as MethodCall }

    /**
     * Calls a method; answers the reply envelope: listOf(value) for success, listOf(code, message,
     * details) for an error, null for not implemented, [NO_REPLY] while there is none; a reply that
     * comes later goes to [later].
     */
    fun call(channel: String, method: String, arguments: Any? = null, waitMillis: Long = 0, later: (Any?) -> Unit = {}): Any? {
        var answer: Any? = NO_REPLY
        var returned = false
        executor.dispatchMessage(channel, MethodCall(method, arguments)) { if (returned) later(it) else answer = it }
        // A reply that comes later arrives on the main looper: run it until then.
        val end = System.currentTimeMillis() + waitMillis
        while (answer === NO_REPLY && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        returned = true
        return answer
    }

    companion object {
        val NO_REPLY = Any()
        private val TYPE = Regex("\"type\":\"(\\w+)\"")
    }
}
