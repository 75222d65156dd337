/*
 * Converts AccessibilityGrouped5 to and from a structure named "AccessibilityGrouped" that has one
 * required element, "node". Both directions build an AccessibilityGroupedModel serializer over
 * SealedBase's serializer and use it for that element. Deserialize records in a bit mask whether
 * "node" was read, and it rejects input that lacks it.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AccessibilityGroupedSerializer5 : GeneratedSerializer<AccessibilityGrouped5> {
    /**
     * Element 0 is "node". The same index must be used in childSerializers, deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("AccessibilityGrouped", this, 1)
        .apply {
            addElement("node", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = SealedBase.Companion.serializer()
        val serializer1 = AccessibilityGroupedModel.serializer(serializer0)
        
        return arrayOf(serializer1)
    }

    override fun deserialize(decoder: Decoder): AccessibilityGrouped5 {
        val deserializer0 = SealedBase.Companion.serializer()
        val serializer1 = AccessibilityGroupedModel.serializer(deserializer0)

        var localVar0: AccessibilityGroupedModel<SealedBase>? = null
        var bitMask0 = 0b0
        
        decoder.beginStructure(descriptor).apply {
            // In sequential mode the format promises that elements arrive in declaration order, so
            // "node" is read directly without asking for its index.
            if (decodeSequentially()) {
                localVar0 = decodeSerializableElement(descriptor, 0, serializer1, null)
                bitMask0 = 0b1
            } else {
                outerloop@while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@outerloop
                        0 -> {
                            // If "node" appears twice, the value already read is passed as the
                            // previous value. Any index other than 0 fails with
                            // UnknownFieldException.
                            localVar0 = decodeSerializableElement(descriptor, index, serializer1, localVar0)
                            bitMask0 = 0b1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // "node" is required
        if ((bitMask0 and 0b1) != 0b1) {
            // With no "node" key the mask stays 0. Since 0 differs from 0b1, this throws and names
            // the missing element.
            throwMissingFieldException(bitMask0, 0b1, descriptor)
        }
        // This line is reached only when bit 0 is set, so element 0 was decoded before the
        // non-null assertion.
        return AccessibilityGrouped5(localVar0!!)
    }

    override fun serialize(encoder: Encoder, value: AccessibilityGrouped5) {
        val serializer0 = SealedBase.Companion.serializer()
        val serializer1 = AccessibilityGroupedModel.serializer(serializer0)
        
        with(encoder.beginStructure(descriptor)) {
            encodeSerializableElement(descriptor, 0, serializer1, value.node)
            endStructure(descriptor)
        }
    }
}
