/*
 * Converts DarkMode2 to and from a one-element structure whose single required element, predicate,
 * is handled by DarkModePredicateSerializer. Decoding records in a bit mask whether predicate
 * appeared, and fails after endStructure if it did not. Encoding writes the inherited fields
 * before predicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object DarkModeSerializer2 : GeneratedSerializer<DarkMode2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("DarkMode", this, 1).apply {
            // The false flag marks predicate as required, and the mask check after decoding
            // enforces it.
            addElement("predicate", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DarkModePredicateSerializer
    )

    override fun deserialize(decoder: Decoder): DarkMode2 {
        val input = decoder.beginStructure(descriptor)
        var predicate: Any? = null
        // Bit 0 of seen is set once predicate has been read.
        var seen = 0
        if (!input.decodeSequentially()) {
            var reading = 1
            while (reading != 0) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // The predicate already decoded is passed back as the previous value if
                        // the key repeats.
                        predicate = input.decodeSerializableElement(descriptor, 0,
                            DarkModePredicateSerializer, predicate)
                        seen = 1
                    }
                    -1 -> reading = 0
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            predicate = input.decodeSerializableElement(descriptor, 0,
                DarkModePredicateSerializer, null)
            seen = 1
        }
        input.endStructure(descriptor)
        // For input with no predicate key, seen stays 0, so 0 and 1 gives 0, and
        // throwMissingFieldException reports predicate as missing.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return DarkMode2(
            predicate as DarkModePredicate,
        )
    }

    override fun serialize(encoder: Encoder, value: DarkMode2) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writes the fields inherited from the base class first
        Action2.writeSelf(value, output, serialDesc)
        // Predicate is written unconditionally, even when the format would skip defaults.
        output.encodeSerializableElement(serialDesc, 0,
            DarkModePredicateSerializer, value.predicate)
        output.endStructure(serialDesc)
    }
}
