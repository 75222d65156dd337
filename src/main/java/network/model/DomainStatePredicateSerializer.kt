/*
 * Reads and writes DomainStatePredicate<Type>, which holds a key of type Type, a Comparison
 * condition and an Int value; the key uses the typeSerial given at construction. The init block
 * declares all three elements required, and childSerializers lists their serializers in the same
 * index order. deserialize fills its locals either sequentially or by index and marks each one in
 * a bit mask. It throws a missing-field error unless all three fields arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

class DomainStatePredicateSerializer<Type>(val typeSerial: KSerializer<Type>): GeneratedSerializer<DomainStatePredicate<Type>> {
    override val descriptor: SerialDescriptor

    /**
     * Exposes typeSerial as the serializer for Type.
     */
    override fun typeParametersSerializers(): Array<out KSerializer<*>> = arrayOf(typeSerial)


    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(
        typeSerial,
        Comparison.serializer(),
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): DomainStatePredicate<Type> {
        // Bits 1, 2 and 4 record key, condition and value.
        var bitMask0 = 0

        var local0: Type? = null
        var local1: Comparison? = null
        // The Int defaults to 0, not null. If "value" never arrives, the mask check below throws.
        var local2 = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        // Sequential formats give fields in index order, so each field is read without asking for
        // its index.
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(descriptor, 0, typeSerial, local0)
            bitMask0 = bitMask0 or 1

            local1 = input.decodeSerializableElement(descriptor, 1, Comparison.serializer(), local1)
            bitMask0 = bitMask0 or 2

            local2 = input.decodeIntElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
        } else {
            // Otherwise indices arrive in any order until DECODE_DONE; a repeat overwrites the
            // earlier value and an unknown index throws.
            loop@while (true) {
                when (val index: Int = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        local0 = input.decodeSerializableElement(descriptor, 0, typeSerial, local0)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        local1 = input.decodeSerializableElement(descriptor, 1, Comparison.serializer(), local1)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        local2 = input.decodeIntElement(descriptor, 2)
                        bitMask0 = bitMask0 or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // 7 means all three bits are set; e.g. input missing condition leaves 1 + 4 = 5, and the
        // error names the absent field from the descriptor.
        if ((bitMask0 and 7) != 7) throwMissingFieldException(bitMask0, 7, descriptor)
        // After the check, key has been decoded, so the cast only restores Type; condition was set
        // by a non-null serializer, so local1 is non-null here.
        @Suppress("UNCHECKED_CAST")
        return DomainStatePredicate(local0 as Type, local1!!, local2)
    }

    override fun serialize(encoder: Encoder, value: DomainStatePredicate<Type>) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writing *all* non-transient serializable properties (not excluding default ones)
        output.encodeSerializableElement(descriptor, 0, typeSerial, value.key)
        output.encodeSerializableElement(descriptor, 1, Comparison.serializer(), value.condition)
        output.encodeIntElement(descriptor, 2, value.value)
        output.endStructure(descriptor) // End
    }

    init {
        // The serial name is package-qualified, and the count 3 must match the addElement calls
        // below.
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.DomainStatePredicate", this, 3)
        // Adding fields with their names
        serialDesc.addElement("key", false)
        serialDesc.addElement("condition", false)
        serialDesc.addElement("value", false)
        descriptor = serialDesc
    }

}
