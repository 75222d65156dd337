/*
 * Converts ZStack5 to and from a one-element structure named ZStack, whose required node element
 * is a ZStackModel over SealedBase and WhenPredicate. Decoding accepts sequential or indexed
 * input, marks node in a bit mask and throws after endStructure if node was absent. Encoding
 * writes node alone.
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

internal object ZStackSerializer6 : GeneratedSerializer<ZStack5> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ZStack", this, 1).apply {
            addElement("node", false)
        }

    /**
     * SealedBase's serializer is taken from its Companion and WhenPredicate's directly; together
     * they parameterize ZStackModel's serializer wherever node is read or written.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ZStackModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer())
    )

    override fun deserialize(decoder: Decoder): ZStack5 {
        val input = decoder.beginStructure(descriptor)
        var node: Any? = null
        var seen = 0
        if (!input.decodeSequentially()) {
            var reading = 1
            while (reading != 0) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // Passing in the current node lets a repeated key decode against the
                        // earlier value.
                        node = input.decodeSerializableElement(descriptor, 0,
                            ZStackModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer()), node)
                        seen = 1
                    }
                    -1 -> reading = 0
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            node = input.decodeSerializableElement(descriptor, 0,
                ZStackModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer()), null)
            seen = 1
        }
        input.endStructure(descriptor)
        // With no node key, seen remains 0 and the check throws, naming node as missing.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return ZStack5(
            node as ZStackModel<SealedBase, WhenPredicate>,
        )
    }

    override fun serialize(encoder: Encoder, value: ZStack5) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Node is the only element written, with no base-class write before it, and it is written
        // even when defaults are skipped.
        output.encodeSerializableElement(serialDesc, 0,
            ZStackModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer()), value.node)
        output.endStructure(serialDesc)
    }
}
