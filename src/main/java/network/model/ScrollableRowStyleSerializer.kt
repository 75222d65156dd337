/*
 * Serializes ScrollableRowStyle, a structure of six optional, nullable style groups: container,
 * background, border, dimension, flexChild and spacing at indices 0 to 5. Each index is tied to
 * one style serializer in the descriptor, childSerializers, both decode paths and serialize, so
 * all four places must change together. Decoding fills local variables and a six-bit mask of which
 * keys arrived, then passes both to ScrollableRowStyle's mask-taking constructor. Encoding writes
 * a group only when it is non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ScrollableRowStyleSerializer : GeneratedSerializer<ScrollableRowStyle> {

    /**
     * The true flags mark every element optional, so input may omit any of them; the count 6 must
     * equal the number of addElement calls.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ScrollableRowStyle", this, 6).apply {
        addElement("container", true)
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
    }

    /**
     * Each child serializer is wrapped with nullable so an explicit null decodes to null instead
     * of failing; the array order follows the element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainerStylingPropertiesSerializer.nullable,
        BackgroundStyleSerializer.nullable,
        BorderStylingProperties.serializer().nullable,
        DimensionStylingPropertiesSerializer.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable,
        SpacingStyleSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ScrollableRowStyle {
        val serialDesc = descriptor
        val output = decoder.beginStructure(serialDesc)
        // Bit i is set whenever element i is read, even if its value was null, so the mask tells
        // an absent key from an explicit null, which the fields alone cannot.
        var bitMask0 = 0
        var container: ContainerStylingProperties? = null
        var background: BackgroundStylingProperties? = null
        var border: BorderStylingProperties? = null
        var dimension: DimensionStylingProperties? = null
        var flexChild: FlexChildStylingProperties? = null
        var spacing: SpacingStylingProperties? = null
        // Sequential mode reads all six in order, which sets every bit and leaves the mask at 63
        // (binary 111111).
        if (output.decodeSequentially()) {
            container = (
                output.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    ContainerStylingPropertiesSerializer,
                    null
                )
                )
            bitMask0 = bitMask0 or (1 shl 0)
            background = (
                output.decodeNullableSerializableElement(
                    serialDesc,
                    1,
                    BackgroundStyleSerializer,
                    null
                )
                )
            bitMask0 = bitMask0 or (1 shl 1)
            border = (
                output.decodeNullableSerializableElement(
                    serialDesc,
                    2,
                    BorderStylingProperties.serializer(),
                    null
                )
                )
            bitMask0 = bitMask0 or (1 shl 2)
            dimension = (
                output.decodeNullableSerializableElement(
                    serialDesc,
                    3,
                    DimensionStylingPropertiesSerializer,
                    null
                )
                )
            bitMask0 = bitMask0 or (1 shl 3)
            flexChild = (
                output.decodeNullableSerializableElement(
                    serialDesc,
                    4,
                    FlexChildStylingPropertiesSerializer.instance,
                    null
                )
                )
            bitMask0 = bitMask0 or (1 shl 4)
            spacing = (
                output.decodeNullableSerializableElement(
                    serialDesc,
                    5,
                    SpacingStyleSerializer,
                    null
                )
                )
            bitMask0 = bitMask0 or (1 shl 5)
        } else {
            // Otherwise keys come in any order until DECODE_DONE. For input holding only border
            // and spacing, bits 2 and 5 are set, giving 4 + 32 = 36, and the other four groups
            // stay null. An index above 5 throws UnknownFieldException.
            var input = true
            while (input) {
                when (val elementIndex = output.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        // The earlier value is handed in as previousValue, and if a key repeats,
                        // the result of the last read is what the variable keeps.
                        container = (
                            output.decodeNullableSerializableElement(
                                serialDesc,
                                0,
                                ContainerStylingPropertiesSerializer,
                                container
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    1 -> {
                        background = (
                            output.decodeNullableSerializableElement(
                                serialDesc,
                                1,
                                BackgroundStyleSerializer,
                                background
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 1)
                    }
                    2 -> {
                        border = (
                            output.decodeNullableSerializableElement(
                                serialDesc,
                                2,
                                BorderStylingProperties.serializer(),
                                border
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 2)
                    }
                    3 -> {
                        dimension = (
                            output.decodeNullableSerializableElement(
                                serialDesc,
                                3,
                                DimensionStylingPropertiesSerializer,
                                dimension
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 3)
                    }
                    // This group is decoded with FlexChildStylingPropertiesSerializer.instance,
                    // the same serializer childSerializers lists at index 4.
                    4 -> {
                        flexChild = (
                            output.decodeNullableSerializableElement(
                                serialDesc,
                                4,
                                FlexChildStylingPropertiesSerializer.instance,
                                flexChild
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 4)
                    }
                    5 -> {
                        spacing = (
                            output.decodeNullableSerializableElement(
                                serialDesc,
                                5,
                                SpacingStyleSerializer,
                                spacing
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 5)
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The structure is closed first, and only then are the six values and the mask handed to
        // the constructor.
        output.endStructure(serialDesc)
        val result = ScrollableRowStyle(seen1 = bitMask0, container = container, background = background, border = border, dimension = dimension, flexChild = flexChild, spacing = spacing)
        return result
    }

    /**
     * Groups are considered in index order 0 to 5, so emitted keys keep that order for whichever
     * subset is present.
     */
    override fun serialize(encoder: Encoder, value: ScrollableRowStyle) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // A non-null container is always written. A null one is written only when
        // shouldEncodeElementDefault returns true; otherwise the key is left out, which the
        // optional flag lets decoding accept.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.container != null) output.encodeNullableSerializableElement(serialDesc, 0, ContainerStylingPropertiesSerializer, value.container)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.background != null) output.encodeNullableSerializableElement(serialDesc, 1, BackgroundStyleSerializer, value.background)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.border != null) output.encodeNullableSerializableElement(serialDesc, 2, BorderStylingProperties.serializer(), value.border)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.dimension != null) output.encodeNullableSerializableElement(serialDesc, 3, DimensionStylingPropertiesSerializer, value.dimension)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.flexChild != null) output.encodeNullableSerializableElement(serialDesc, 4, FlexChildStylingPropertiesSerializer.instance, value.flexChild)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.spacing != null) output.encodeNullableSerializableElement(serialDesc, 5, SpacingStyleSerializer, value.spacing)
        // endStructure closes the object whether none or all six groups were written, so an
        // all-null style becomes an empty structure when null groups are skipped.
        output.endStructure(serialDesc)
    }
}
