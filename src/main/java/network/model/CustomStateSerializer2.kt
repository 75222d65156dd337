/*
 * Converts CustomState3 to and from a structure named "CustomState" whose one required element,
 * predicate, is handled by CustomStatePredicateSerializer. deserialize reads predicate directly in
 * sequential mode, or else through an index loop that ends at DECODE_DONE. It sets bit 0 of a mask
 * when predicate is seen and passes the mask and value to the CustomState3 constructor. serialize
 * first lets ElementSerializerSource2.writeSelf write the inherited properties, then writes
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object CustomStateSerializer2 : GeneratedSerializer<CustomState3> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("CustomState", this, 1)
        // The false flag marks predicate as required in the descriptor.
        serialDesc.addElement("predicate", false)
        descriptor = serialDesc
    }

    /**
     * Holds one entry per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CustomStatePredicateSerializer)

    override fun deserialize(decoder: Decoder): CustomState3 {
        val dec = decoder.beginStructure(descriptor)
        var index: Int
        var bitMask0 = 0
        var local0: CustomStatePredicate? = null
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(descriptor, 0, CustomStatePredicateSerializer, null)
            bitMask0 = 1
        } else loop@ while (true) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        CustomStatePredicateSerializer,
                        local0
                    )
                    // Setting bit 0 with or keeps the mask at 1 even if predicate arrives more
                    // than once.
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // For input that lacks predicate, bitMask0 stays 0 and local0 stays null, and both reach
        // the constructor unchanged.
        return CustomState3(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: CustomState3) {
        val output = encoder.beginStructure(descriptor)
        // Writes the properties inherited from the base class first.
        ElementSerializerSource2.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            CustomStatePredicateSerializer,
            value.predicate
        )
        output.endStructure(descriptor)
    }
}
