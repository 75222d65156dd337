/*
 * Reads and writes CloseButtonStyles as a structure of six nullable styling groups: container,
 * background, border, dimension, flexChild and spacing, at indices 0 to 5. Decoding collects each
 * group together with a bitmask of the indices that appeared, then passes both to
 * CloseButtonStyles' constructor. Encoding writes a group only when it is non-null or when the
 * format asks for defaults. Both directions depend on the names and order in the companion
 * descriptor, so a new group must use the same index in the descriptor, in childSerializers, in
 * deserialize and in serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class CloseButtonStylesSerializer : GeneratedSerializer<CloseButtonStyles> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * The order must match the descriptor indices. Each entry is wrapped with nullable because
     * every group may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ContainerStylingProperties.serializer().nullable,
            BackgroundStylingProperties.serializer().nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStylingProperties.serializer().nullable,
            FlexChildStylingProperties.serializer().nullable,
            SpacingStylingProperties.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): CloseButtonStyles {
        val descriptor: SerialDescriptor = descriptor
        var reading = true
        // Bit n records that element n was decoded: 1 is container, 2 is background, 4 is border,
        // 8 is dimension, 16 is flexChild and 32 is spacing.
        var i = 0
        var container: ContainerStylingProperties? = null
        var background: BackgroundStylingProperties? = null
        var border: BorderStylingProperties? = null
        var dimension: DimensionStylingProperties? = null
        var flexChild: FlexChildStylingProperties? = null
        var spacing: SpacingStylingProperties? = null
        val composite = decoder.beginStructure(descriptor)
        // In sequential mode all six elements are read in index order without asking the decoder
        // for indices.
        if (composite.decodeSequentially()) {
            container = composite.decodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), container)
            background = composite.decodeNullableSerializableElement(descriptor, 1, BackgroundStylingProperties.serializer(), background)
            border = composite.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), border)
            dimension = composite.decodeNullableSerializableElement(descriptor, 3, DimensionStylingProperties.serializer(), dimension)
            flexChild = composite.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingProperties.serializer(), flexChild)
            spacing = composite.decodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.serializer(), spacing)
            // 63 has all six bits set (1+2+4+8+16+32), because every element was read.
            i = 63
        } else {
            // Example: input holding only border and spacing visits cases 2 and 5. That leaves i =
            // 4 or 32 = 36, and the other four groups stay null.
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // The current value is passed in as the previous value, so if the same key
                        // appears again it is decoded with that value as its prior.
                        container = composite.decodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), container)
                        i = i or 1
                    }

                    1 -> {
                        background = composite.decodeNullableSerializableElement(descriptor, 1, BackgroundStylingProperties.serializer(), background)
                        i = i or 2
                    }

                    2 -> {
                        border = composite.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), border)
                        i = i or 4
                    }

                    3 -> {
                        dimension = composite.decodeNullableSerializableElement(descriptor, 3, DimensionStylingProperties.serializer(), dimension)
                        i = i or 8
                    }

                    4 -> {
                        flexChild = composite.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingProperties.serializer(), flexChild)
                        i = i or 16
                    }

                    5 -> {
                        spacing = composite.decodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.serializer(), spacing)
                        i = i or 32
                    }

                    -1 -> reading = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow descriptor order. Each group that was absent arrives as null, with its
        // mask bit left at 0.
        return CloseButtonStyles(i, container, background, border, dimension, flexChild, spacing)
    }

    override fun serialize(encoder: Encoder, value: CloseButtonStyles) {
        // this.descriptor and serialDesc both resolve to the companion descriptor, so using either
        // one below gives the same result.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        val serialDesc: SerialDescriptor = descriptor

        // shouldEncodeElementDefault asks the format whether defaulted elements should still be
        // written. When it returns false, a null group is left out of the output entirely.
        val encodeContainer = output.shouldEncodeElementDefault(this.descriptor, 0)
        val container: ContainerStylingProperties? = value.container
        // A non-null group is always written, so the only values ever dropped from the output are
        // nulls.
        if (encodeContainer || container != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, ContainerStylingProperties.serializer(), container)
        }

        val encodeBackground = output.shouldEncodeElementDefault(this.descriptor, 1)
        val background: BackgroundStylingProperties? = value.background
        if (encodeBackground || background != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, BackgroundStylingProperties.serializer(), background)
        }

        val encodeBorder = output.shouldEncodeElementDefault(this.descriptor, 2)
        val border: BorderStylingProperties? = value.border
        if (encodeBorder || border != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, BorderStylingProperties.serializer(), border)
        }

        val encodeDimension = output.shouldEncodeElementDefault(this.descriptor, 3)
        val dimension: DimensionStylingProperties? = value.dimension
        if (encodeDimension || dimension != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, DimensionStylingProperties.serializer(), dimension)
        }

        val encodeFlexChild = output.shouldEncodeElementDefault(this.descriptor, 4)
        val flexChild: FlexChildStylingProperties? = value.flexChild
        if (encodeFlexChild || flexChild != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, FlexChildStylingProperties.serializer(), flexChild)
        }

        val encodeSpacing = output.shouldEncodeElementDefault(this.descriptor, 5)
        val spacing: SpacingStylingProperties? = value.spacing
        if (encodeSpacing || spacing != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, SpacingStylingProperties.serializer(), spacing)
        }

        output.endStructure(serialDesc)
    }

    companion object {
        /**
         * This is initialised before the init block so the descriptor receives a non-null
         * serializer reference.
         */
        val serializer = CloseButtonStylesSerializer()
        val descriptor: SerialDescriptor

        init {
            // The element count of 6 must equal the number of addElement calls that follow.
            val generatedDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CloseButtonStyles", serializer, 6)
            // Every element is flagged optional, so a decoder accepts input that lacks any of
            // them.
            generatedDescriptor.addElement("container", true)
            generatedDescriptor.addElement("background", true)
            generatedDescriptor.addElement("border", true)
            generatedDescriptor.addElement("dimension", true)
            generatedDescriptor.addElement("flexChild", true)
            generatedDescriptor.addElement("spacing", true)
            descriptor = generatedDescriptor
        }
    }
}
