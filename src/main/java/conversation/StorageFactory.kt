/*
 * Converts stored values to and from JSON with the shared json instance, looking up a serializer
 * by runtime class; as a Rotation it ignores the action and reports success.
 */
package conversation

import codec.json
import conversationkit.ConversationKitResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import storage.StorageCodec

class StorageFactory : StorageCodec, Rotation {

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> dispatch(action: ConversationAction): ConversationKitResult<T> {
        return ConversationKitResult.Success(Unit) as ConversationKitResult<T>
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(value: String, type: Class<*>): Any? =
            try {
                // Any decode failure, including a class with no serializer, yields null instead of
                // throwing.
                json.decodeFromString(json.serializersModule.serializer(type) as KSerializer<Any?>, value)
            } catch (exception: Exception) {
                null
            }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(value: Any?, type: Class<*>): String {
        // Unlike deserialize, failures here propagate to the caller.
        return json.encodeToString(json.serializersModule.serializer(type) as KSerializer<Any?>, value)
    }
}
