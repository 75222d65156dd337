/*
 * Encodes and decodes ToggleButtonStateTriggerTransitions, whose single element own is an
 * optional, nullable ToggleButtonStateTriggerStyle. Unlike the required-field serializers, it
 * keeps no seen bitmask: when own is absent from the input it stays null. On output own is skipped
 * when it is null unless the format asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ToggleButtonStateTriggerTransitionsSerializer :
    GeneratedSerializer<ToggleButtonStateTriggerTransitions> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ToggleButtonStateTriggerTransitions", this, 1)
            .apply {
                // true marks own optional, so input without it is accepted.
                addElement("own", true)
            }

    /**
     * The nullable wrapper matches the decodeNullableSerializableElement and
     * encodeNullableSerializableElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ToggleButtonStateTriggerStyle.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): ToggleButtonStateTriggerTransitions {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var own: ToggleButtonStateTriggerStyle? = null
        // Sequential formats read index 0 directly, which may decode an explicit null.
        if (composite.decodeSequentially()) {
            own = composite
                .decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ToggleButtonStateTriggerStyle.serializer(),
                    null
                )
        } else {
            var flag = true
            while (flag) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 ->
                        own = composite
                            .decodeNullableSerializableElement(
                                descriptor,
                                0,
                                ToggleButtonStateTriggerStyle.serializer(),
                                own
                            )
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // For an empty object the loop ends at DECODE_DONE at once and own is passed on as null.
        return ToggleButtonStateTriggerTransitions(own)
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonStateTriggerTransitions) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // For example, with own = null and a format whose shouldEncodeElementDefault returns
        // false, nothing is written for index 0, and decoding that output yields null again.
        if (composite.shouldEncodeElementDefault(descriptor, 0) ||
            value.own != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                ToggleButtonStateTriggerStyle.serializer(),
                value.own
            )
        }
        composite.endStructure(descriptor)
    }
}
