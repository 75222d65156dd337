/*
 * Converts AccessibilityGrouped7 to and from a kotlinx.serialization structure with one element,
 * "node", an AccessibilityGroupedModel whose content uses the SealedBase serializer. Decoding
 * opens the structure and reads the node either in fixed order or by index lookup. It records in a
 * bit mask whether the node arrived, closes the structure, and hands node and mask to the
 * AccessibilityGrouped7 constructor. Encoding runs the ModelBase2 base-class hook first and then
 * writes the node, so one descriptor drives both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AccessibilityGroupedSerializer7 : GeneratedSerializer<AccessibilityGrouped7> {
    /**
     * The serial name is "AccessibilityGrouped", and its single element is declared non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("AccessibilityGrouped", this, 1).apply {
            addElement("node", false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AccessibilityGroupedModel.serializer(SealedBase.serializer()))
    }
    
    override fun deserialize(decoder: Decoder): AccessibilityGrouped7 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var node: AccessibilityGroupedModel<SealedBase>? = null
        var seenMask = 0
        // Formats that report sequential decoding deliver every element in declared order, so the
        // single element is read without asking for its index.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(descriptor, 0,
                    AccessibilityGroupedModel.serializer(SealedBase.serializer()), node)
            seenMask = seenMask or (1 shl 0)
        } else {
            while (true) {
                // DECODE_DONE ends the loop, and any index other than 0 throws
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(descriptor, 0,
                                AccessibilityGroupedModel.serializer(SealedBase.serializer()), node)
                        seenMask = seenMask or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return AccessibilityGrouped7(bitMask0 = seenMask, node = node)
    }
    
    override fun serialize(encoder: Encoder, value: AccessibilityGrouped7) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The ModelBase2 hook writes nothing, so the node is the only content written.
        ModelBase2.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0,
            AccessibilityGroupedModel.serializer(SealedBase.serializer()), value.node)
        compositeEncoder.endStructure(descriptor)
    }
}
