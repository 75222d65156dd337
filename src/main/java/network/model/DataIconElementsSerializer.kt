/*
 * Converts a DataIconElements to and from a structure with one required element, own, at index 0,
 * holding a list of BasicStateStylingBlock<DataIconStyles>. serialize writes only that list
 * between beginStructure and endStructure. deserialize reads it directly when the format decodes
 * sequentially; otherwise it loops over element indices until DECODE_DONE, then closes the
 * structure and builds the result. The same list serializer is rebuilt in childSerializers and at
 * each encode and decode step, so all four must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [DataIconElements]:
 * - the required [DataIconElements.own] is written as a list of [BasicStateStylingBlock]
 *   parameterized with [DataIconStyles]
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DataIconElementsSerializer : GeneratedSerializer<DataIconElements> {
    /**
     * Uses a package-qualified serial name; MissingFieldException reports this string.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconElements", this, 1).apply {
            addElement("own", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ListSerializer(
                BasicStateStylingBlock.serializer(
                    DataIconStyles.serializer()
                )
            )
        )

    override fun serialize(encoder: Encoder, value: DataIconElements) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ListSerializer(
                BasicStateStylingBlock.serializer(
                    DataIconStyles.serializer()
                )
            ),
            value.own
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DataIconElements {
        val composite = decoder.beginStructure(descriptor)

        // Sequential formats give elements in order without indices, so own is read once and the
        // loop is skipped because done starts true.
        val decodeSequentially = composite.decodeSequentially()
        val index = 0
        var done = decodeSequentially

        // An empty list is a decoded value, not null: input with own as [] yields
        // DataIconElements(emptyList()), while input lacking own leaves this null and throws.
        var ownValue: List<BasicStateStylingBlock<DataIconStyles>>? = null
        if (decodeSequentially) {
            ownValue = composite.decodeSerializableElement(
                descriptor,
                index,
                ListSerializer(
                    BasicStateStylingBlock.serializer(
                        DataIconStyles.serializer()
                    )
                ),
                null
            )
        }
        while (!done) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so unexpected
            // elements reported by the format stop decoding.
            when (val i = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // On a repeated own key, the earlier list is passed as the previous value and
                    // the result of the later decode is kept.
                    ownValue = composite.decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(
                            BasicStateStylingBlock.serializer(
                                DataIconStyles.serializer()
                            )
                        ),
                        ownValue
                    )
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)

        // The list is required
        return DataIconElements(ownValue ?: throw MissingFieldException("own", descriptor.serialName))
    }
}
