/*
 * Converts StaticIcon4 to and from a structure named "StaticIcon" with one element, "node",
 * holding a StaticIconModel parameterized by the WhenPredicate serializer. That StaticIconModel
 * serializer is rebuilt at each use, in childSerializers, both decode paths and serialize, so its
 * type argument has to match in every place. Decoding stores the element untyped with a bit mask
 * and hands them to the StaticIcon4 constructor; encoding lets CreativeNode.writeSelf write first,
 * then the node.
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

public object StaticIconSerializer5 : GeneratedSerializer<StaticIcon4> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("StaticIcon", this, 1)
        serialDesc.addElement("node", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticIconModel.serializer(
            WhenPredicate.serializer()
        )
    )

    override fun deserialize(decoder: Decoder): StaticIcon4 {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen1 = 0
        // Starts null and is passed as the previous value on each read, so a second "node" element
        // gets the first result as its old value.
        var local0: Any? = null
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(descriptor, 0, StaticIconModel.serializer(WhenPredicate.serializer()), local0)
            seen1 = 1
        } else {
            var local=true
            while (local) {
                // Index 0 sets the single bit; any other index except DECODE_DONE throws
                // UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        local0 = dec.decodeSerializableElement(descriptor, 0, StaticIconModel.serializer(
                            WhenPredicate.serializer()
                        ), local0)
                        seen1 = 1
                    }
                    CompositeDecoder.DECODE_DONE -> local=false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Unchecked cast; with no "node" in the input the constructor receives null and a mask of
        // 0.
        return StaticIcon4(seen1, local0 as StaticIconModel<WhenPredicate>?)
    }

     override fun serialize(encoder: Encoder, value: StaticIcon4) {
        val output = encoder.beginStructure(descriptor)
        // Called before element 0 so any base-class output precedes the node.
        CreativeNode.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, StaticIconModel.serializer(
            WhenPredicate.serializer()
        ), value.node)
        output.endStructure(descriptor)
    }

}
