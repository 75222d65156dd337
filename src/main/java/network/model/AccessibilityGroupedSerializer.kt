/*
 * Serializes and deserializes AccessibilityGrouped as a structure with one required element,
 * "node". Its value goes through AccessibilityGroupedModel's serializer, parameterized with
 * SealedBase's serializer. Encoding first lets ModelBase.write add base-class state to the open
 * structure, then writes node at index 0. Decoding accepts both a sequential decoder and one that
 * reports element indexes, records in a bit mask whether node arrived, and hands the mask and node
 * to AccessibilityGrouped's two-argument constructor. The file-level suppressions allow use of the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AccessibilityGroupedSerializer : GeneratedSerializer<AccessibilityGrouped> {
    /**
     * One entry per descriptor element, in index order, so index 0 maps to the node serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()))

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("AccessibilityGrouped", this, 1).apply {
            addElement("node", false)
        }

    override fun serialize(encoder: Encoder, value: AccessibilityGrouped) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        ModelBase.write(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()),
            value.node
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AccessibilityGrouped {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var node: AccessibilityGroupedModel<SealedBase>? = null
        // bit mask of the elements that were decoded
        var seen: Int = 1
        // A sequential decoder promises every element in order, so node is read at once and the
        // mask keeps its starting value 1.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(
                descriptor,
                0,
                AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()),
                null
            )
        } else {
            var ready: Boolean = true
            // Cleared so that input without a node key ends with mask 0.
            seen = 0
            while (ready) {
                when (val i: Int = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> ready = false
                    0 -> {
                        // The earlier node is passed back as the old value, so a repeated key is
                        // decoded with it available.
                        node = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()),
                            node
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Node may still be null here; the constructor receives it together with the mask.
        return AccessibilityGrouped(seen, node)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
