/*
 * Reads and writes ZStackTransitions as a structure with one optional, nullable ZStackStyle
 * element named own. Decoding notes whether own appeared and passes that flag to
 * ZStackTransitions' constructor as a mask. Encoding leaves own out when it is null, unless the
 * format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ZStackTransitionsSerializer : GeneratedSerializer<ZStackTransitions> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * The nullable wrapper matches the fact that own may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ZStackStyle.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): ZStackTransitions {
        val descriptor: SerialDescriptor = descriptor
        var reading = true
        var ownPresent = false
        var own: ZStackStyle? = null
        val composite = decoder.beginStructure(descriptor)
        // In sequential mode own is read once and counted as present, even when the decoded value
        // is null.
        if (composite.decodeSequentially()) {
            own = composite.decodeNullableSerializableElement(descriptor, 0, ZStackStyle.serializer(), own)
            ownPresent = true
        } else {
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        own = composite.decodeNullableSerializableElement(descriptor, 0, ZStackStyle.serializer(), own)
                        ownPresent = true
                        // continue restarts the loop so the next index is requested straight away.
                        continue
                    }

                    -1 -> {
                        reading = false
                        continue
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // A mask of 1 means own was in the input, even as an explicit null. A mask of 0 means it
        // was absent and own is still null.
        return ZStackTransitions(if (ownPresent != false) 1 shr 0 else 0, own)
    }

    override fun serialize(encoder: Encoder, value: ZStackTransitions) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        val serialDesc: SerialDescriptor = descriptor

        // If the format encodes defaults, own is written even when it is null. Otherwise a null
        // own is skipped.
        val encodeOwn = output.shouldEncodeElementDefault(this.descriptor, 0)
        val own: ZStackStyle? = value.own
        if (encodeOwn || own != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, ZStackStyle.serializer(), own)
        }

        output.endStructure(serialDesc)
    }

    companion object {
        val serializer = ZStackTransitionsSerializer()
        val descriptor: SerialDescriptor

        init {
            val generatedDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ZStackTransitions", serializer, 1)
            // The element is optional, so input without own decodes with own left null and a mask
            // of 0.
            generatedDescriptor.addElement("own", true)
            descriptor = generatedDescriptor
        }
    }
}
