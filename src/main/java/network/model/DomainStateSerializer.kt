/*
 * Reads and writes DomainState as a structure named "DomainState" with one required element,
 * "predicate", which is handled by LayoutSchemaDomainStatePredicateSerializer. Decoding takes the
 * sequential path or an index loop, closes the structure, and then throws MissingFieldException if
 * predicate never appeared. Encoding writes the base-class properties through
 * WhenPredicate.writeSelf before the predicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DomainStateSerializer : GeneratedSerializer<DomainState> {
    override val descriptor: SerialDescriptor
        get() = pluginDescriptor
    private val pluginDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "DomainState",
            this,
            1,
        ).apply {
            // False marks predicate as required, so its absence is an error and serialize writes
            // it without a default check.
            addElement("predicate", false)
        }

    /**
     * Single entry, whose position matches element index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LayoutSchemaDomainStatePredicateSerializer,
        )

    /**
     * The local starts null and stays null only when no predicate element is read.
     */
    override fun deserialize(decoder: Decoder): DomainState {
        var predicate_local: LayoutSchemaDomainStatePredicate? = null
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        if (input.decodeSequentially()) {
            predicate_local = input.decodeSerializableElement(
                serialDesc,
                0,
                LayoutSchemaDomainStatePredicateSerializer,
                predicate_local,
            ) as LayoutSchemaDomainStatePredicate?
        } else {
            var loop = true
            while (loop) {
                // Any index but 0 throws UnknownFieldException; a repeated 0 decodes again with
                // the earlier value passed in.
                when (val next = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> loop = false

                    0 -> {
                        predicate_local = input.decodeSerializableElement(
                            serialDesc,
                            0,
                            LayoutSchemaDomainStatePredicateSerializer,
                            predicate_local,
                        ) as LayoutSchemaDomainStatePredicate?
                    }

                    else -> throw UnknownFieldException(next)
                }
            }
        }
        input.endStructure(serialDesc)
        // The missing-field check follows endStructure, and the error names "predicate" with the
        // serial name "DomainState".
        return DomainState(
            predicate = predicate_local ?: throw MissingFieldException(listOf("predicate"), serialDesc.serialName),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: DomainState,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writes the properties declared by the base class.
        WhenPredicate.writeSelf(
            value,
            output,
            serialDesc,
        )
        // The predicate is always written at index 0, after whatever writeSelf emits.
        output.encodeSerializableElement(
            serialDesc,
            0,
            LayoutSchemaDomainStatePredicateSerializer,
            value.predicate,
        )
        output.endStructure(serialDesc)
    }
}
