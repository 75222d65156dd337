/*
 * Encodes and decodes StaticImageElements as a structure with one required element, own, a list of
 * BasicStateStylingBlock values whose styles use StaticImageStylesSerializer. Serializing writes
 * only that list; deserializing reads it sequentially or by element index, tracks it in a bitmask,
 * and throws a missing-field error if it never arrived. The list serializer is built anew at each
 * use, so childSerializers, serialize and deserialize must all name the same one.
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

object StaticImageElementsSerializer : GeneratedSerializer<StaticImageElements> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticImageElements", this, 1)
            .apply {
                // Not optional, so an absent own fails decoding instead of producing an empty
                // list.
                addElement("own", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ArrayListSerializer(
                BasicStateStylingBlock
                    .serializer(StaticImageStylesSerializer)
            )
        )

    override fun deserialize(decoder: Decoder): StaticImageElements {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var own: List<BasicStateStylingBlock<StaticImageStyles>>? = null
        var seen = 0
        // Sequential formats hand over index 0 directly, skipping the index lookup loop.
        if (composite.decodeSequentially()) {
            own = composite
                .decodeSerializableElement(
                    descriptor,
                    0,
                    ArrayListSerializer(
                        BasicStateStylingBlock
                            .serializer(StaticImageStylesSerializer)
                    ),
                    null
                )
            seen = 1
        } else {
            // The loop runs until the decoder reports DECODE_DONE; any index other than 0 throws
            // UnknownFieldException.
            var flag = true
            while (flag) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // Passing the earlier own value as the old value lets a repeated key be
                        // decoded against it.
                        own = composite
                            .decodeSerializableElement(
                                descriptor,
                                0,
                                ArrayListSerializer(
                                    BasicStateStylingBlock
                                        .serializer(StaticImageStylesSerializer)
                                ),
                                own
                            )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // "own" is required
        if ((seen and 1) != 1) {
            // For input with no own key, seen stays 0, so this throws and no StaticImageElements
            // is built.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Reached only after the check above, so own has been assigned here.
        return StaticImageElements(own as List<BasicStateStylingBlock<StaticImageStyles>>)
    }

    override fun serialize(encoder: Encoder, value: StaticImageElements) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ArrayListSerializer(
                BasicStateStylingBlock.serializer(StaticImageStylesSerializer)
            ),
            value.own
        )
        composite.endStructure(descriptor)
    }
}
