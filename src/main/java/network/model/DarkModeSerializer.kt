/*
 * Converts DarkMode to and from a structure with the serial name "DarkMode" and one required
 * element, index 0 "predicate", handled by DarkModePredicateSerializer. Decoding either reads that
 * element in sequential mode or loops until DECODE_DONE, then builds DarkMode. Encoding calls
 * WhenPredicate.writeSelf with the open encoder and this descriptor before it writes the
 * predicate.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DarkModeSerializer : GeneratedSerializer<DarkMode> {
    private val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "DarkMode", this, 1,
    ).apply {
        addElement("predicate", isOptional =
        false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DarkModePredicateSerializer,
    )

    override fun deserialize(decoder: Decoder): DarkMode = decoder.decodeStructure(descriptor) {
        var predicate: DarkModePredicate? = null
        var complete = false
        // Sequential formats guarantee the element is present and in order, so no index lookup is
        // made.
        if (decodeSequentially()) {
            decodeSerializableElement(descriptor, 0, DarkModePredicateSerializer, predicate).also {
                predicate = it
            }
            complete = true
        }
        else {
            while (!complete) {
                // A second index 0 is decoded with the earlier predicate as its previous value,
                // and an unknown index throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        decodeSerializableElement(descriptor, 0, DarkModePredicateSerializer,
                                predicate).also {
                            predicate = it
                        }
                    }
                    CompositeDecoder.DECODE_DONE -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // A missing predicate element makes requireNotNull throw IllegalArgumentException.
        DarkMode(
            predicate = requireNotNull(predicate),
        )
    }

    override fun serialize(encoder: Encoder, value: DarkMode) = encoder.encodeStructure(descriptor) {
        WhenPredicate.writeSelf(value, this, descriptor)
        encodeSerializableElement(descriptor, 0, DarkModePredicateSerializer, value.predicate)
    }
}
