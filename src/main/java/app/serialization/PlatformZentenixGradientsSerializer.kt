/*
 * Encodes and decodes a two-element structure of nullable lists (loadingAnimation,
 * tryOnButtonBackground) with kotlinx.serialization. The init block builds a descriptor that lists
 * both elements as required, and serialize and deserialize walk them by index 0 and 1 using the
 * element serializers from the companion's childSerializers array. deserialize either reads both
 * elements in order, when the decoder supports sequential decoding, or loops over the indices the
 * decoder reports. In both cases it records which elements were seen in a bitmask, which goes to
 * the constructor together with the values.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlatformZentenixGradientsSerializer : GeneratedSerializer<PlatformZentenixGradients> {
    override val descriptor: SerialDescriptor

    /**
     * Returns the element serializers in descriptor order: index 0 for loadingAnimation and index
     * 1 for tryOnButtonBackground.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PlatformZentenixGradients.childSerializers
        return arrayOf(
            serializers[0],
            serializers[1]
        )
    }

    override fun deserialize(decoder: Decoder): PlatformZentenixGradients {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(
            descriptor2
        )
        @Suppress("UNCHECKED_CAST")
        val serializers = PlatformZentenixGradients.childSerializers as Array<KSerializer<List<*>>>
        // When this is true, the decoder reads the elements in declaration order, so no index
        // lookup is needed.
        val decodeSequentially = beginStructure.decodeSequentially()
        var loadingAnimation: List<*>? = null
        var tryOnButtonBackground: List<*>?
        var seen: Int
        if (decodeSequentially) {
            loadingAnimation = beginStructure.decodeSerializableElement(
                descriptor2,
                0,
                serializers[0],
                null
            )
            tryOnButtonBackground = beginStructure.decodeSerializableElement(
                descriptor2,
                1,
                serializers[1],
                null
            )
            // Bit 0 marks loadingAnimation and bit 1 marks tryOnButtonBackground, so 3 means both
            // were read.
            seen = 3
        } else {
            var hasMore = true
            seen = 0
            tryOnButtonBackground = null
            // Loops until decodeElementIndex returns -1. Each index decodes its element and passes
            // in the previous value, so a repeated key replaces or merges with what was read
            // before.
            while (hasMore) {
                val decodeElementIndex = beginStructure.decodeElementIndex(
                    descriptor2
                )
                if (decodeElementIndex == -1) {
                    hasMore = false
                } else if (decodeElementIndex == 0) {
                    loadingAnimation = beginStructure.decodeSerializableElement(
                        descriptor2,
                        0,
                        serializers[0],
                        loadingAnimation
                    )
                    // For example, input holding only loadingAnimation leaves seen at 1, and
                    // tryOnButtonBackground stays null.
                    seen = seen or 1
                } else {
                    // Any index other than -1, 0 or 1 is rejected with UnknownFieldException.
                    if (decodeElementIndex != 1) {
                        throw UnknownFieldException(
                            decodeElementIndex
                        )
                    }
                    tryOnButtonBackground = beginStructure.decodeSerializableElement(
                        descriptor2,
                        1,
                        serializers[1],
                        tryOnButtonBackground
                    )
                    seen = seen or 2
                }
            }
        }
        // endStructure comes after all element reads so the decoder can finish the object.
        beginStructure.endStructure(
            descriptor2
        )
        // The bitmask is passed as the first constructor argument, before the two lists.
        return PlatformZentenixGradients(
            seen,
            loadingAnimation,
            tryOnButtonBackground
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: PlatformZentenixGradients
    ) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(
            descriptor2
        )
        @Suppress("UNCHECKED_CAST")
        val serializers = PlatformZentenixGradients.childSerializers as Array<KSerializer<List<*>>>

        // Both elements are written in index order, with no check of their values.
        beginStructure.encodeSerializableElement(
            descriptor2,
            0,
            serializers[0],
            value.loadingAnimation
        )
        beginStructure.encodeSerializableElement(
            descriptor2,
            1,
            serializers[1],
            value.tryOnButtonBackground
        )
        beginStructure.endStructure(descriptor2)
    }

    init {
        // The final argument 2 is the element count, and the addElement calls below must follow
        // the same index order that serialize and deserialize use.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.zentenix.flutter.fashionsdk.domain.models.configuration.theme.gradients.PlatformZentenixGradients",
            this,
            2
        )
        // false marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement(
            "loadingAnimation",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "tryOnButtonBackground",
            false
        )
        descriptor = pluginGeneratedSerialDescriptor
    }
}
