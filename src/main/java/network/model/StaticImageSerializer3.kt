/*
 * Converts StaticImage3 to and from a structure whose single required field, node, carries a
 * StaticImageModel typed with Action2. On decoding it either reads node once in sequential mode or
 * walks the element indices until -1. It sets bit 0 of a mask when node is seen, then hands the
 * mask and value to StaticImage3's mask-taking constructor. On encoding, SealedNodeBase.writeSelf
 * writes the parent's properties into the open structure before node is added.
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

object StaticImageSerializer3 : GeneratedSerializer<StaticImage3> {
    /**
     * One element at index 0, declared non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticImage", this, 1)
        .apply { addElement("node", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticImageModel.serializer(Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): StaticImage3 {
        var flag = true
        var index = 0
        var obj: Any? = null
        val compositeEncoder = decoder.beginStructure(descriptor)
        if (compositeEncoder.decodeSequentially()) {
            obj = compositeEncoder.decodeSerializableElement(descriptor,
                0,
                StaticImageModel.serializer(Action2.serializer()),
                obj)
            index = 1
        } else {
            while (flag) {
                val i = compositeEncoder.decodeElementIndex(descriptor)
                if (i != -1) {
                    // Index -1 ends the loop above, and here anything but 0 is rejected with
                    // UnknownFieldException.
                    if (i != 0) throw UnknownFieldException(i)
                    obj = compositeEncoder.decodeSerializableElement(descriptor,
                        0,
                        StaticImageModel.serializer(Action2.serializer()),
                        obj)
                    // OR-ing keeps the mask at 1 even if node shows up twice.
                    index = index or 1
                } else {
                    flag = false
                }
            }
        }
        compositeEncoder.endStructure(descriptor)
        // If the input lacked node, obj is null and the mask is 0 when they are passed on.
        return StaticImage3(index, obj as StaticImageModel<Action2>?)
    }

    override fun serialize(encoder: Encoder, value: StaticImage3) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Properties inherited from the sealed parent are written first.
        SealedNodeBase.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            StaticImageModel.serializer(Action2.serializer()),
            value.node
        )
        compositeEncoder.endStructure(descriptor)
    }
}
