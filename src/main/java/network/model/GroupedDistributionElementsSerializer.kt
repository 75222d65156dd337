/*
 * Converts GroupedDistributionElements to and from a one-element structure whose only required
 * member, own, is a list of StatelessStylingBlock items handled by
 * GroupedDistributionStylesSerializer. A single plugin descriptor, populated in init, backs
 * childSerializers, deserialize and serialize. Decoding follows either the sequential path or an
 * index loop, then closes the structure before checking own, and throws MissingFieldException
 * rather than return an object with no list. Encoding always emits own at index 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GroupedDistributionElementsSerializer :
    GeneratedSerializer<GroupedDistributionElements> {
    /**
     * Created with an element count of 1, matching the single addElement call in init; its serial
     * name is what the missing-field error reports.
     */
    private val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.GroupedDistributionElements",
        this,
        1
    )

    init {
        pluginDescriptor.addElement("own", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ArrayListSerializer(StatelessStylingBlock.serializer(GroupedDistributionStylesSerializer)))

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun deserialize(decoder: Decoder): GroupedDistributionElements {
        var own: List<StatelessStylingBlock<GroupedDistributionOwn>>? = null
        // Bit 0 records that own was read; the final null check, not this mask, decides whether
        // own is missing.
        var bitField0: Int = 0
        val inputDecoder: Decoder = decoder
        val descriptor: SerialDescriptor = pluginDescriptor
        val compositeDecoder: CompositeDecoder = inputDecoder.beginStructure(
            descriptor
        )

        // A sequential decoder lets index 0 be decoded directly, in declaration order, without
        // asking for element indices.
        if (compositeDecoder.decodeSequentially()) {
            own = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ArrayListSerializer(
                    StatelessStylingBlock.serializer(
                        GroupedDistributionStylesSerializer
                    )
                ),
                null
            )
            bitField0 = bitField0 or 1
        } else {
            var updateWith = 1
            while (updateWith != 0) {
                // An index above 0 has no matching element in this one-element descriptor and
                // raises UnknownFieldException.
                when (val index: Int = compositeDecoder.decodeElementIndex(
                    descriptor
                )) {
                    -1 -> updateWith = 0
                    0 -> {
                        // The earlier own goes in as the previous value, so a second occurrence of
                        // the key reaches the decoder with the first list available.
                        own = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ArrayListSerializer(
                                StatelessStylingBlock.serializer(
                                    GroupedDistributionStylesSerializer
                                )
                            ),
                            own
                        )
                        bitField0 = bitField0 or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the missing-field check, so the decoder has consumed the whole
        // structure even when own is absent.
        compositeDecoder.endStructure(descriptor)
        // A missing own leaves it null, so a MissingFieldException is thrown rather than building
        // the object.
        return GroupedDistributionElements(own ?: throw MissingFieldException("own", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: GroupedDistributionElements) {
        val outputEncoder: Encoder = encoder
        val serialDesc: SerialDescriptor = pluginDescriptor
        val outputEncoder2: Encoder = outputEncoder
        val compositeEncoder: CompositeEncoder = outputEncoder2.beginStructure(serialDesc)
        // No shouldEncodeElementDefault check guards own, since as a required element it is
        // written for every value.
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            ArrayListSerializer(
                StatelessStylingBlock.serializer(
                    GroupedDistributionStylesSerializer
                )
            ),
            value.own
        )
        compositeEncoder.endStructure(serialDesc)
    }
}
