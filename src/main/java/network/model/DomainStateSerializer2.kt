/*
 * Serializes DomainState2 under the name "DomainState" as a single required element, "predicate",
 * a DomainStatePredicate over OfferEvent. deserialize accepts sequential or indexed input, marks a
 * read predicate in bit 0x1 of seen1, and gives mask and value to the DomainState2 constructor
 * taking both. serialize writes Action2's base-class fields through Action2.writeSelf into the
 * open structure before the predicate, so the output holds the base fields first and the predicate
 * last.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DomainStateSerializer2 : GeneratedSerializer<DomainState2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("DomainState", this, 1).apply {
            addElement("predicate", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DomainStatePredicate.serializer(OfferEvent.Companion.serializer()))

    override fun deserialize(decoder: Decoder): DomainState2 {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var l0: DomainStatePredicate<OfferEvent>? = null
        // In sequential mode the one element is read without asking the decoder for its index.
        if (dec.decodeSequentially()) {
            l0 = dec.decodeSerializableElement(
                descriptor,
                0,
                DomainStatePredicate.serializer(OfferEvent.Companion.serializer()),
                null
            )
            seen1 = seen1 or 0x1
        } else {
            var loop = true
            while (loop) {
                // Any index besides 0 is rejected with UnknownFieldException rather than skipped,
                // and DECODE_DONE ends the loop.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        l0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            DomainStatePredicate.serializer(OfferEvent.Companion.serializer()),
                            l0
                        )
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure closes what beginStructure opened and must follow the last element read.
        dec.endStructure(descriptor)
        return DomainState2(seen1, l0)
    }

    override fun serialize(encoder: Encoder, value: DomainState2) {
        val enc = encoder.beginStructure(descriptor)
        // Fields declared by the base class are written first
        Action2.writeSelf(value, enc, descriptor)
        enc.encodeSerializableElement(
            descriptor,
            0,
            DomainStatePredicate.serializer(OfferEvent.Companion.serializer()),
            value.predicate
        )
        enc.endStructure(descriptor)
    }
}
