/*
 * Converts a ScrollableRowTransitions to and from a structure with one optional, nullable element,
 * own, at index 0. serialize writes own only when it is non-null or when the format asks for
 * defaults to be encoded. deserialize accepts own as absent, null or present, reading it directly
 * in sequential mode or through an index loop, and never fails because of a missing element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [ScrollableRowTransitions]:
 * - the optional [ScrollableRowTransitions.own] defaults to null
 * - [ScrollableRowTransitions.own] is written with [ScrollableRowStyleSerializer]
 */
@OptIn(InternalSerializationApi::class)
internal object ScrollableRowTransitionsSerializer : GeneratedSerializer<ScrollableRowTransitions> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ScrollableRowTransitions", this, 1).apply {
            // The true flag marks own as optional, which is why deserialize returns a result even
            // when own never appears.
            addElement("own", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ScrollableRowStyleSerializer.nullable)

    override fun serialize(encoder: Encoder, value: ScrollableRowTransitions) {
        val composite = encoder.beginStructure(descriptor)
        // With own null and a format that skips defaults, nothing is written and the structure is
        // left empty; a non-null own is written regardless of that setting.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                ScrollableRowStyleSerializer,
                value.own
            )
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ScrollableRowTransitions {
        val composite = decoder.beginStructure(descriptor)

        val decodeSequentially = composite.decodeSequentially()
        val index = 0
        var done = decodeSequentially

        // Starts as null to match the default, so absent input decodes to
        // ScrollableRowTransitions(null).
        var ownValue: ScrollableRowStyle? = null
        if (decodeSequentially) {
            ownValue = composite.decodeNullableSerializableElement(
                descriptor,
                index,
                ScrollableRowStyleSerializer,
                null
            )
        }
        while (!done) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // Uses the nullable decode, so an explicit null in the input is accepted and
                    // stored as null.
                    ownValue = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ScrollableRowStyleSerializer,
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

        return ScrollableRowTransitions(ownValue)
    }
}
