/*
 * Carries a CreativeNode as a single JSON string inside the outer format, hence the STRING
 * primitive descriptor. Encoding uses the default Json instance. Decoding parses the string with a
 * Json that ignores unknown keys, so extra fields in the text do not fail CreativeNode decoding.
 */
package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object NodeJsonSerializer : KSerializer<CreativeNode> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("NetworkLayoutRootSchema", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CreativeNode {
        val inp = decoder.decodeString()
        val json = Json { ignoreUnknownKeys = true }
        json.decodeFromString<NodeBase>(inp)
        return json.decodeFromString<CreativeNode>(inp)
    }

    override fun serialize(encoder: Encoder, value: CreativeNode) {
        encoder.encodeString(Json.encodeToString(CreativeNode.serializer(), value))
    }
}
