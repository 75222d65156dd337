/*
 * Converts BasicStateStylingBlock values to and from a structured format with
 * kotlinx.serialization, given a serializer for the type parameter T. The descriptor lists five
 * elements in a fixed order: a required default and four optional states. The descriptor,
 * childSerializers, deserialize and serialize all refer to these elements by the indices 0 to 4.
 * Decoding either reads all five in order or loops over the indices the format reports, and it
 * records arrivals in a bit mask so that only a missing default fails. Encoding always writes
 * default, and writes each optional state only when it is non-null or when the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds the serializer for T. Every element, required or nullable, is read and written through
 * this one serializer.
 */
@OptIn(ExperimentalSerializationApi::class)
class BasicStateStylingBlockSerializer<T : Any> constructor(
    val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<BasicStateStylingBlock<T>> {
    /**
     * The order of addElement calls fixes the indices used by every method below. The false flag
     * makes default required; true makes the other four optional, so formats may omit them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.BasicStateStylingBlock",
        this,
        5,
    ).apply {
        this.addElement("default", false)
        this.addElement("pressed", true)
        this.addElement("hovered", true)
        this.addElement("focussed", true)
        this.addElement("disabled", true)
    }

    /**
     * Returns T's serializer so the library can treat this as a generic serializer with one type
     * parameter.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0)
    }

    /**
     * The order must match the descriptor. Index 0 uses the non-null serializer and indices 1 to 4
     * use the nullable one.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            this.typeSerial0,
            this.typeSerial0.nullable,
            this.typeSerial0.nullable,
            this.typeSerial0.nullable,
            this.typeSerial0.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): BasicStateStylingBlock<T> {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Every slot starts null and is typed Any? because T is not known here. The values are
        // cast back to T or T? only when the block is built.
        var initialDefault: Any? = null
        var initialPressed: Any? = null
        var initialHovered: Any? = null
        var initialFocussed: Any? = null
        var initialDisabled: Any? = null
        // Bit i of seen0 records that element i was read. For example, input holding only default
        // and hovered gives 0b101.
        var seen0 = 0
        var defaultState: Any? = initialDefault
        var pressed: Any? = initialPressed
        var hovered: Any? = initialHovered
        var focussed: Any? = initialFocussed
        var disabled: Any? = initialDisabled
        // In sequential mode each element is read once in descriptor order, so all five bits are
        // set together.
        if (compositeDecoder.decodeSequentially()) {
            defaultState = compositeDecoder.decodeSerializableElement(descriptor, 0, this.typeSerial0)
            seen0 = 0b11111
            pressed = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, this.typeSerial0)
            hovered = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, this.typeSerial0)
            focussed = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, this.typeSerial0)
            disabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, this.typeSerial0)
        } else {
            var flag: Boolean = true
            while (flag) {
                // Each reported index goes to its slot and sets its bit. The value read so far is
                // passed as the previous value, so a repeated key goes through the decoder again
                // instead of being ignored.
                when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        defaultState = compositeDecoder.decodeSerializableElement(descriptor, 0, this.typeSerial0, defaultState)
                        seen0 = seen0 or 0b1
                    }
                    1 -> {
                        pressed = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, this.typeSerial0, pressed)
                        seen0 = seen0 or 0b10
                    }
                    2 -> {
                        hovered = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, this.typeSerial0, hovered)
                        seen0 = seen0 or 0b100
                    }
                    3 -> {
                        focussed = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, this.typeSerial0, focussed)
                        seen0 = seen0 or 0b1000
                    }
                    4 -> {
                        disabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, this.typeSerial0, disabled)
                        seen0 = seen0 or 0b10000
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // The structure is closed before validation, so a missing default is reported only after
        // this object's input has been consumed.
        compositeDecoder.endStructure(descriptor)
        // Only bit 0 is tested because default is the one required element. For example, seen0 of
        // 0b11110 fails here, and the field name is taken from the descriptor.
        if ((seen0 and 0b1) != 0b1) {
            throwMissingFieldException(seen0, 0b1, descriptor)
        }
        // Any optional state that did not appear in the input keeps its initial null.
        return BasicStateStylingBlock(
            defaultState as T,
            pressed as T?,
            hovered as T?,
            focussed as T?,
            disabled as T?,
        )
    }

    /**
     * Writes the elements in descriptor order between beginStructure and endStructure, matching
     * the indices that deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: BasicStateStylingBlock<T>) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        BasicStateStylingBlock.Companion
        val defaultState: T = value.default
        compositeEncoder.encodeSerializableElement(descriptor, 0, this.typeSerial0, defaultState)
        // An optional state is written when it is non-null, or when it is null but
        // shouldEncodeElementDefault returns true. For example, a null pressed with that setting
        // off is left out, and decoding then yields null again.
        var flag = compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
        var state = value.pressed
        if (flag || state != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, this.typeSerial0, state)
        }
        flag = compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
        state = value.hovered
        if (flag || state != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, this.typeSerial0, state)
        }
        flag = compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
        state = value.focussed
        if (flag || state != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, this.typeSerial0, state)
        }
        flag = compositeEncoder.shouldEncodeElementDefault(descriptor, 4)
        state = value.disabled
        if (flag || state != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, this.typeSerial0, state)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
