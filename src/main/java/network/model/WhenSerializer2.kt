/*
 * Converts When2 to and from a structure with one required field, node, holding a WhenModel whose
 * children are Element values and whose predicates are LayoutNode2 values. Decoding reads node
 * directly in sequential mode, or else loops over element indices until -1. It marks bit 0 of a
 * seen mask, then calls When2's mask-taking constructor. Encoding calls Element.writeSelf for the
 * parent's properties before writing node.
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

object WhenSerializer2 : GeneratedSerializer<When2> {
    /**
     * Serial name When, with one non-optional element at index 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("When", this, 1)
            .apply { addElement("node", false) }

    /**
     * The WhenModel serializer is built from the Element and LayoutNode2 serializers, in the
     * children-then-predicates order that WhenModel declares.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(WhenModel.serializer(Element.serializer(), LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): When2 {
        var flag = true
        var index = 0
        var obj: Any? = null
        val compositeEncoder = decoder.beginStructure(descriptor)
        if (compositeEncoder.decodeSequentially()) {
            obj = compositeEncoder.decodeSerializableElement(
                descriptor,
                0,
                WhenModel.serializer(Element.serializer(), LayoutNode2.serializer()),
                obj,
            )
            // Sequential mode guarantees node was read, so the mask is set to 1 outright.
            index = 1
        } else {
            while (flag) {
                val i = compositeEncoder.decodeElementIndex(descriptor)
                if (i != -1) {
                    // The descriptor has only index 0, so any other index throws
                    // UnknownFieldException.
                    if (i != 0) throw UnknownFieldException(i)
                    obj = compositeEncoder.decodeSerializableElement(
                        descriptor,
                        0,
                        WhenModel.serializer(Element.serializer(), LayoutNode2.serializer()),
                        obj,
                    )
                    index = index or 1
                } else {
                    flag = false
                }
            }
        }
        compositeEncoder.endStructure(descriptor)
        // A missing node leaves obj null and the mask 0 when both are handed to When2.
        return When2(index, obj as WhenModel<Element, LayoutNode2>?)
    }

    override fun serialize(
        encoder: Encoder,
        value: When2,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Properties inherited from the sealed parent are written first.
        Element.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            WhenModel.serializer(Element.serializer(), LayoutNode2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
