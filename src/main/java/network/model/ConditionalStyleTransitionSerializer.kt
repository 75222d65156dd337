/*
 * Converts ConditionalStyleTransition<V, P> to and from a three-element structure: index 0 holds
 * the predicates as a List<P>, index 1 holds the duration as an Int, and index 2 holds the value
 * as a V. The two constructor serializers handle the type parameters, so one instance of this
 * class serves exactly one V and P pairing. Decoding fills three nullable slots, either in index
 * order or through the index loop, and then requires all three to be present. Encoding writes the
 * elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ConditionalStyleTransitionSerializer<V, P>(
    private val valueSerializer: KSerializer<V>,
    private val predicateSerializer: KSerializer<P>
)  : GeneratedSerializer<ConditionalStyleTransition<V, P>> {
    /**
     * The descriptor uses a fully qualified serial name and declares three elements, none of them
     * optional, at indices 0, 1 and 2.
     */
    private val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.ConditionalStyleTransition", this, 3,
    ).apply {
        addElement("predicates", isOptional =
        false)
        addElement("duration", isOptional =
        false)
        addElement("value", isOptional =
        false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    /**
     * Entries line up with the element indices: the list of P for 0, Int for 1 and V for 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(predicateSerializer),
        Int.serializer(),
        valueSerializer,
    )

    override fun deserialize(decoder: Decoder): ConditionalStyleTransition<V, P>  = decoder.decodeStructure(descriptor) {
        var predicates: List<P>? = null
        var duration: Int? = null
        var value: V? = null
        var complete = false
        // On the sequential path the three elements are read once each in index order, with no
        // previous value to merge into.
        if (decodeSequentially()) {
            predicates = decodeSerializableElement(descriptor, 0,
                ListSerializer(predicateSerializer)
            )
            duration = decodeIntElement(descriptor, 1)
            value = decodeSerializableElement(descriptor, 2, valueSerializer)
            complete = true
        } else {
            while (!complete) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The predicates decoded so far are passed as the previous value, so the
                        // list serializer can merge a repeated index 0 into them.
                        predicates = decodeSerializableElement(descriptor, 0, ListSerializer(predicateSerializer), predicates)
                    }
                    1 -> {
                        // The duration is a primitive int read straight from the decoder, so a
                        // repeated index 1 simply overwrites it.
                        duration = decodeIntElement(descriptor, 1)
                    }
                    2 -> {
                        value = decodeSerializableElement(descriptor, 2, valueSerializer, value)
                    }
                    CompositeDecoder.DECODE_DONE -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Each requireNotNull throws IllegalArgumentException if its element never arrived. For
        // example, an input holding only duration 300 and a value leaves predicates null and
        // throws here.
        ConditionalStyleTransition(
            predicates = requireNotNull(predicates),
            duration = requireNotNull(duration),
            value = requireNotNull(value),
        )
    }

    override fun serialize(encoder: Encoder, value: ConditionalStyleTransition<V, P>) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ListSerializer(predicateSerializer), value.predicates)
        encodeIntElement(descriptor, 1, value.duration)
        encodeSerializableElement(descriptor, 2, valueSerializer, value.value)
    }

    /**
     * The order is value then predicate, matching the type parameters V and P and the constructor
     * arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(
        valueSerializer,
        predicateSerializer,
    )
}
