/*
 * Converts PlatformZentenixError to and from a structure with a single element, errorType, whose
 * value is handled by ErrorType's own serializer. serialize writes element 0 between a begin and
 * end structure call. deserialize reads the element either in one sequential step or by looping
 * over element indices, records in a bitmask whether it was seen, and passes that mask with the
 * value to the PlatformZentenixError constructor. The file-level suppressions and opt-in allow the
 * internal serialization types used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.error.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [PlatformZentenixError], whose single field `errorType` holds an [ErrorType]. */
object PlatformZentenixErrorSerializer : GeneratedSerializer<PlatformZentenixError> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zentenix.flutter.fashionsdk.domain.models.error.PlatformZentenixError", this, 1).apply {
        addElement("errorType", false)
    }

    override fun serialize(encoder: Encoder, value: PlatformZentenixError) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ErrorType.serializer(), value.errorType)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlatformZentenixError {
        val input = decoder.beginStructure(descriptor)
        var errorType: ErrorType? = null
        // Bit 0 of this mask is set once errorType has been read; if the element never appears,
        // the constructor receives 0 and a null errorType.
        var fields = 0

        // When the format reports sequential decoding, element 0 is read once, without looking up
        // indices.
        if (input.decodeSequentially()) {
            errorType = input.decodeSerializableElement(descriptor, 0, ErrorType.serializer(), null)
            fields = 1
        } else {
            var decoding = true
            while (decoding) {
                // -1 ends the structure, and any index other than 0 is rejected as an unknown
                // field.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> decoding = false
                    0 -> {
                        // The value already read is passed in as the old value, so a repeated key
                        // is decoded against it.
                        errorType = input.decodeSerializableElement(descriptor, 0, ErrorType.serializer(), errorType)
                        fields = fields or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return PlatformZentenixError(fields, errorType)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ErrorType.serializer())
}
