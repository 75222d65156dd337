/*
 * Converts StaticLinkElements to and from a structure, named by its fully qualified class name,
 * holding one required element "own": a list of GenericWrapper<StaticLinkStyles> read and written
 * through ArrayListSerializer. Decoding reads own sequentially or via an index loop and sets bit 0
 * of seenMask when it arrives; after endStructure a clear bit triggers throwMissingFieldException.
 * Encoding writes only own, with no writeSelf call.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object StaticLinkElementsSerializer : GeneratedSerializer<StaticLinkElements> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticLinkElements", this, 1).apply {
            // false makes own required; an empty list still counts as present, only an absent key
            // fails.
            addElement("own", false)
        }

    /**
     * This list serializer must match the one used when reading and writing element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(ArrayListSerializer(GenericWrapper.serializer(StaticLinkStyles.serializer())))

    override fun deserialize(decoder: Decoder): StaticLinkElements {
        val dec = decoder.beginStructure(descriptor)
        var own: Any? = null
        var seenMask = 0
        // Sequential formats supply elements in order without indices, so own is read once here.
        if (dec.decodeSequentially()) {
            own = dec.decodeSerializableElement(descriptor, 0, ArrayListSerializer(GenericWrapper.serializer(StaticLinkStyles.serializer())), own)
            seenMask = 1
        } else {
            var loop = true
            while (loop) {
                // DECODE_DONE ends the loop; index 0 is own and any other index raises
                // UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        own = dec.decodeSerializableElement(descriptor, index, ArrayListSerializer(GenericWrapper.serializer(StaticLinkStyles.serializer())), own)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input with no own key leaves seenMask 0, and 0 and 1 is 0, which differs from
        // 1, so the check below throws.
        dec.endStructure(descriptor)
        // The "own" element is required
        if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
        // Unchecked cast of the decoded list; own is set only by the list serializer once bit 0 is
        // set.
        return StaticLinkElements(own as List<GenericWrapper<StaticLinkStyles>>)
    }

    override fun serialize(encoder: Encoder, value: StaticLinkElements) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // Encode all class properties
        output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(GenericWrapper.serializer(StaticLinkStyles.serializer())), value.own)
        output.endStructure(descriptor)
    }
}
