/*
 * Serializes DataImage3 as a structure named "DataImage" with one required element, "node", a
 * DataImageModel parameterised with StyleNode. Decoding reads that element either in fixed order
 * or by index, records its presence in bit 0x1 of a mask, and passes mask and value to the
 * DataImage3 constructor that takes them. Encoding opens one structure, lets
 * CreativeNode.writeSelf put the base-class fields into it, then writes node at index 0 and closes
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DataImageSerializer4 : GeneratedSerializer<DataImage3> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("DataImage", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DataImageModel.serializer(StyleNode.serializer()))

    override fun deserialize(decoder: Decoder): DataImage3 {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var l0: DataImageModel<StyleNode>? = null
        if (dec.decodeSequentially()) {
            l0 = dec.decodeSerializableElement(
                descriptor,
                0,
                DataImageModel.serializer(StyleNode.serializer()),
                null
            )
            seen1 = seen1 or 0x1
        } else {
            var loop = true
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // Passing the earlier l0 as the old value hands it to the element
                        // serializer when node occurs more than once.
                        l0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            DataImageModel.serializer(StyleNode.serializer()),
                            l0
                        )
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // If node never arrived, seen1 is 0 and l0 is null when the constructor gets them.
        return DataImage3(seen1, l0)
    }

    override fun serialize(encoder: Encoder, value: DataImage3) {
        val enc = encoder.beginStructure(descriptor)
        // Fields declared by the base class are written first
        CreativeNode.writeSelf(value, enc, descriptor)
        enc.encodeSerializableElement(
            descriptor,
            0,
            DataImageModel.serializer(StyleNode.serializer()),
            value.node
        )
        enc.endStructure(descriptor)
    }
}
