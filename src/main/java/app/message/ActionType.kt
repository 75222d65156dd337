package app.message

import kotlinx.serialization.KSerializer

/** The kind of a message action; each action class passes its own. */
enum class ActionType {
    BUY, LINK, LOCATION_REQUEST, POSTBACK, REPLY, SHARE, WEBVIEW;

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<ActionType> = SerializerProvider(10)() as KSerializer<ActionType>
    }
}
