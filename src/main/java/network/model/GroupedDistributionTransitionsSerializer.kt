/*
 * Converts GroupedDistributionTransitions to and from a one-element structure whose element own,
 * at index 0, may be absent or null. Decoding reads it in one step when decodeSequentially allows.
 * Otherwise it walks decodeElementIndex until DECODE_DONE and rejects any other index with
 * UnknownFieldException. Encoding leaves own out when it is null unless the format wants defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.serializer

internal object GroupedDistributionTransitionsSerializer : GeneratedSerializer<GroupedDistributionTransitions> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.raltetia.network.model.GroupedDistributionTransitions") {
        element("own", serializer<GroupedDistributionOwn?>().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GroupedDistributionStylesSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): GroupedDistributionTransitions {
        val dec = decoder.beginStructure(descriptor)
        var ownInternal: Any? = null
        // When the format promises declaration order, the lone element is read once without asking
        // for its index.
        if (dec.decodeSequentially()) {
            ownInternal = dec.decodeNullableSerializableElement(descriptor, 0, GroupedDistributionStylesSerializer)
        } else loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> ownInternal = dec.decodeNullableSerializableElement(descriptor, 0, GroupedDistributionStylesSerializer, ownInternal)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // A missing own in the input is not an error here: ownInternal stays null, and so does the
        // result's own.
        return GroupedDistributionTransitions(
            ownInternal as GroupedDistributionOwn?
        )
    }

    override fun serialize(encoder: Encoder, value: GroupedDistributionTransitions) {
        val output = encoder.beginStructure(descriptor)
        // A non-null own is always written; a null one is written only when
        // shouldEncodeElementDefault returns true for index 0.
        if ((output.shouldEncodeElementDefault(descriptor, 0)) || value.own != null) output.encodeNullableSerializableElement(descriptor, 0, GroupedDistributionStylesSerializer, value.own)
        output.endStructure(descriptor)
    }
}
