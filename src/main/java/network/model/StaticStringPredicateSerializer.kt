/*
 * Reads and writes StaticStringPredicate as three required elements: input and value as plain
 * strings, and condition as a ContainmentCheck. Decoding records which elements arrived in a
 * three-bit mask and fails unless all three bits are set. As a result, the non-null assertions at
 * construction run only after every field has been read. Encoding always writes all three in index
 * order and never skips any element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [StaticStringPredicate].
 */
internal object StaticStringPredicateSerializer : GeneratedSerializer<StaticStringPredicate> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.StaticStringPredicate",
        this,
        3
    ).apply {
        // All three elements are required, so the required mask used in deserialize is 7, binary
        // 111.
        addElement("input", false)
        addElement("condition", false)
        addElement("value", false)
    }

    /**
     * The order must match the indexes: 0 and 2 are strings and 1 is the ContainmentCheck.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, ContainmentCheck.Companion.serializer(), StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): StaticStringPredicate {
        val decoder1 = decoder.beginStructure(descriptor)
        var s: String? = null
        var i = 0
        var obj: Any? = null
        var s2: String? = null
        if (decoder1.decodeSequentially()) {
            // The strings use the primitive decodeStringElement rather than a serializer call.
            s = decoder1.decodeStringElement(descriptor, 0)
            obj = decoder1.decodeSerializableElement(
                descriptor, 1, ContainmentCheck.Companion.serializer(), null
            )
            s2 = decoder1.decodeStringElement(descriptor, 2)
            // 7 records that all three elements were read in sequential mode.
            i = 7
        } else {
            var z = true
            var i2 = 0
            while (z) {
                val decodeElementIndex = decoder1.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex == 0) {
                    s = decoder1.decodeStringElement(descriptor, 0)
                    // Bits 1, 2 and 4 mark input, condition and value; for example, input and
                    // value alone give 5.
                    i2 = i2 or 1
                } else if (decodeElementIndex == 1) {
                    obj = decoder1.decodeSerializableElement(
                        descriptor, 1, ContainmentCheck.Companion.serializer(), obj
                    )
                    i2 = i2 or 2
                } else if (decodeElementIndex == 2) {
                    s2 = decoder1.decodeStringElement(descriptor, 2)
                    i2 = i2 or 4
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
            i = i2
        }
        decoder1.endStructure(descriptor)
        // all three elements are required
        if ((i and 7) != 7) {
            // With i = 5, 5 and 7 is 5 rather than 7, so this throws with condition named as the
            // missing field.
            throwMissingFieldException(i, 7, descriptor)
        }
        // Neither the !! assertions nor the cast can meet a missing value here, because the mask
        // check has already guaranteed that all three elements were decoded.
        return StaticStringPredicate(
            s!!,
            obj as ContainmentCheck,
            s2!!
        )
    }

    override fun serialize(encoder: Encoder, obj: StaticStringPredicate) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written unconditionally, since none of them has a default that could be
        // omitted.
        compositeEncoder.encodeStringElement(descriptor, 0, obj.input)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            1,
            ContainmentCheck.Companion.serializer(),
            obj.condition
        )
        compositeEncoder.encodeStringElement(descriptor, 2, obj.value)
        compositeEncoder.endStructure(descriptor)
    }
}
