/*
 * Converts StatelessStylingBlock<T> to and from a structure with one required element, "default".
 * The value of that element is handled by the serializer for T that is supplied at construction.
 * That same serializer is reported as both the child serializer and the type-parameter serializer,
 * and it is used for reading and for writing. Decoding accepts fixed-order or keyed input and
 * throws if "default" never appears; encoding writes only that element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A separate instance is needed per element type, since typeSerial0 fixes how the value of T is
 * read and written.
 */
internal class StatelessStylingBlockSerializer<T>(val typeSerial0: KSerializer<T>) : GeneratedSerializer<StatelessStylingBlock<T>> {
    /**
     * Built per instance with this serializer as owner; "default" is flagged non-optional.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.StatelessStylingBlock", this, 1).apply {
            addElement("default", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(this.typeSerial0)
    }

    /**
     * Returns the same serializer for T, the single type argument.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(this.typeSerial0)
    }

    override fun deserialize(decoder: Decoder): StatelessStylingBlock<T> {
        var bitMask0 = 0
        var local0: Any? = null

        decoder.decodeStructure(descriptor) {
            // Fixed-order formats read "default" by position without a key lookup.
            if (decodeSequentially()) {
                local0 = decodeSerializableElement(descriptor, 0, typeSerial0)
                bitMask0 = 1
            } else {
                loop@ while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> {
                            // local0 is Any?, so it is cast to T? in order to pass it back as the
                            // previous value when "default" repeats.
                            @Suppress("UNCHECKED_CAST")
                            local0 = decodeSerializableElement(descriptor, 0, typeSerial0, local0 as T?)
                            bitMask0 = bitMask0 or (1 shl 0)
                        }
                        // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                        CompositeDecoder.Companion.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
        }

        // "default" is required
        if (1 != (bitMask0 and 1)) {
            // Example: an empty object leaves bitMask0 at 0, so the check fails and reports
            // "default" as missing.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // The constructor receives the untyped local0, so the result is cast back to
        // StatelessStylingBlock<T>.
        return StatelessStylingBlock(default = local0) as StatelessStylingBlock<T>
    }

    override fun serialize(encoder: Encoder, value: StatelessStylingBlock<T>) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, typeSerial0, value.default)
        }
    }
}
