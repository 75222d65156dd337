/*
 * Converts DataImage2 to and from a one-element structure whose only field, node, holds a
 * DataImageModel typed with Action2. Decoding reads node in one step when the decoder allows
 * sequential reads. Otherwise it loops over the reported indices until -1. Either way it records a
 * seen bit for node before calling DataImage2's mask-taking constructor. Encoding first lets
 * LayoutNode.writeSelf add the parent's properties, then writes node, all inside one
 * beginStructure/endStructure pair.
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

object DataImageSerializer3 : GeneratedSerializer<DataImage2> {
    /**
     * Index 0 is node, and the false flag marks it as required rather than optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("DataImage", this, 1)
        .apply { addElement("node", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DataImageModel.serializer(Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): DataImage2 {
        var flag = true
        var index = 0
        var obj: Any? = null
        val compositeEncoder = decoder.beginStructure(descriptor)
        if (compositeEncoder.decodeSequentially()) {
            obj = compositeEncoder.decodeSerializableElement(descriptor,
                0,
                DataImageModel.serializer(Action2.serializer()),
                obj)
            // Sequential decoding reads every element in order, so bit 0 is set without a check.
            index = 1
        } else {
            while (flag) {
                val i = compositeEncoder.decodeElementIndex(descriptor)
                if (i != -1) {
                    // Only index 0 is declared, so any other index aborts decoding.
                    if (i != 0) throw UnknownFieldException(i)
                    obj = compositeEncoder.decodeSerializableElement(descriptor,
                        0,
                        DataImageModel.serializer(Action2.serializer()),
                        obj)
                    index = index or 1
                } else {
                    flag = false
                }
            }
        }
        compositeEncoder.endStructure(descriptor)
        // obj is still null if node never arrived, hence the nullable cast; the mask is passed
        // along with it.
        return DataImage2(index, obj as DataImageModel<Action2>?)
    }

    override fun serialize(encoder: Encoder, value: DataImage2) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Properties inherited from the sealed parent are written first.
        LayoutNode.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            DataImageModel.serializer(Action2.serializer()),
            value.node
        )
        compositeEncoder.endStructure(descriptor)
    }
}
