/*
 * Serializes When5 as a structure named "When" whose one required element, "node", is a WhenModel
 * over ModelBase2 and Action2. Input is read either in declaration order or index by index, and
 * bit 0x1 of seen1 is set once node is read. The mask and value go to the When5 constructor that
 * takes them. Output first gets the base-class fields from ModelBase2.writeSelf, then node at
 * index 0, inside one beginStructure and endStructure pair.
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

object WhenSerializer9 : GeneratedSerializer<When5> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("When", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(WhenModel.serializer(ModelBase2.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): When5 {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var l0: WhenModel<ModelBase2, Action2>? = null
        if (dec.decodeSequentially()) {
            l0 = dec.decodeSerializableElement(
                descriptor,
                0,
                WhenModel.serializer(ModelBase2.serializer(), Action2.serializer()),
                null
            )
            seen1 = seen1 or 0x1
        } else {
            var loop = true
            while (loop) {
                // Loops until DECODE_DONE; a repeated node is decoded with the previous l0 as its
                // old value, and any other index throws.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        l0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            WhenModel.serializer(ModelBase2.serializer(), Action2.serializer()),
                            l0
                        )
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // A missing node reaches the constructor as seen1 = 0 with l0 null.
        return When5(seen1, l0)
    }

    override fun serialize(encoder: Encoder, value: When5) {
        val enc = encoder.beginStructure(descriptor)
        // Fields declared by the base class are written first
        ModelBase2.writeSelf(value, enc, descriptor)
        enc.encodeSerializableElement(
            descriptor,
            0,
            WhenModel.serializer(ModelBase2.serializer(), Action2.serializer()),
            value.node
        )
        enc.endStructure(descriptor)
    }
}
