/*
 * Converts RichText3 to and from a structure with a single required field, node, holding a
 * RichTextModel typed with Action2. deserialize reads node once when the decoder reports
 * sequential mode. Otherwise it loops on decodeElementIndex until -1, setting bit 0 of a seen mask
 * whenever node is read. serialize runs ModelBase2.writeSelf for the parent's properties before
 * writing node. Both directions close the structure with endStructure.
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

object RichTextSerializer3 : GeneratedSerializer<RichText3> {
    /**
     * Serial name RichText with one slot, where addElement's false means node has no default to
     * fall back on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("RichText", this, 1)
            .apply { addElement("node", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RichTextModel.serializer(Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): RichText3 {
        var flag = true
        var index = 0
        var obj: Any? = null
        val compositeEncoder = decoder.beginStructure(descriptor)
        if (compositeEncoder.decodeSequentially()) {
            obj = compositeEncoder.decodeSerializableElement(descriptor,
                0,
                RichTextModel.serializer(Action2.serializer()),
                obj)
            // In sequential mode the one element is always present, so the mask is simply 1.
            index = 1
        } else {
            while (flag) {
                val i = compositeEncoder.decodeElementIndex(descriptor)
                if (i != -1) {
                    if (i != 0) throw UnknownFieldException(i)
                    obj = compositeEncoder.decodeSerializableElement(descriptor,
                        0,
                        RichTextModel.serializer(Action2.serializer()),
                        obj)
                    // A repeated node overwrites obj, with the old value passed in as the previous
                    // one, and the mask stays 1.
                    index = index or 1
                } else {
                    flag = false
                }
            }
        }
        compositeEncoder.endStructure(descriptor)
        return RichText3(index, obj as RichTextModel<Action2>?)
    }

    override fun serialize(encoder: Encoder, value: RichText3) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Properties inherited from the sealed parent are written first.
        ModelBase2.writeSelf(value, compositeEncoder, descriptor)
        // node is written unconditionally, matching its required status in the descriptor.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            RichTextModel.serializer(Action2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
