/*
 * Reads and writes AccessibilityGrouped as a structure with one required element, node, whose
 * value goes through the AccessibilityGroupedModel serializer parameterized with SealedBase.
 * Decoding opens a structure and reads element 0 either in declared order or by index. It records
 * a presence bit, closes the structure, and builds the value from the bit mask and the decoded
 * model. Encoding calls NodeBase.writeSelf first, then writes node and closes the structure.
 */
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

@OptIn(InternalSerializationApi::class)
object AccessibilityGroupedSerializer : GeneratedSerializer<AccessibilityGrouped> {
    /**
     * The false flag makes element 0 non-optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("AccessibilityGrouped", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AccessibilityGroupedModel.`serializer`(SealedBase.serializer()),
        )

    @Suppress("ComplexMethod")
    override fun deserialize(
        decoder: Decoder,
    ): AccessibilityGrouped {
        val dec = decoder.beginStructure(descriptor)
        var input0: AccessibilityGroupedModel<SealedBase>? = null
        // Bit 0 is set once node is read; if node never arrives, the mask stays 0 and input0 stays
        // null.
        var bits0 = 0

        if (dec.decodeSequentially()) {
            bits0 = 1
            input0 = dec.decodeSerializableElement(
                descriptor,
                0,
                AccessibilityGroupedModel.`serializer`(SealedBase.serializer()),
                input0
            )
        } else {
            var cont = true
            while (cont) {
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    0 -> {
                        // If the format repeats node, the or keeps the bit at 1, and the earlier
                        // input0 is passed in as the old value.
                        bits0 = bits0 or 1
                        input0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            AccessibilityGroupedModel.`serializer`(SealedBase.serializer()),
                            input0
                        )
                    }
                    CompositeDecoder.DECODE_DONE -> cont = false
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        return AccessibilityGrouped(
            bits0,
            input0)
    }

    @Suppress("ComplexMethod")
    override fun serialize(
        encoder: Encoder,
        value: AccessibilityGrouped,
    ) {
        val serialDesc = descriptor
        encoder.beginStructure(descriptor).run {
            // The shown NodeBase.writeSelf has an empty body, so nothing is written ahead of
            // element 0.
            NodeBase.`writeSelf`(value, this, serialDesc)
            encodeSerializableElement(descriptor, 0,
                AccessibilityGroupedModel.`serializer`(SealedBase.serializer()),
                value.node)
            endStructure(descriptor)
        }
    }
}
