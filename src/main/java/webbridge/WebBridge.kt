package webbridge

import io.flutter.plugin.common.BinaryMessenger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import messaging.MessageChannel

/**
 * The try-on's messages to Dart: JSON texts keyed by `type`, on the plug-in's message channel.
 * A message that waits for Dart's answer (consent, a JWT) resumes with it.
 */
class WebBridge(messenger: BinaryMessenger) : MessageChannel(messenger, CHANNEL) {
    suspend fun request(message: String): Any? = suspendCancellableCoroutine { continuation ->
        send(message) { continuation.resume(it) }
    }

    companion object {
        const val CHANNEL = "com.zentenix.flutter.fashionsdk/messages"
    }
}
