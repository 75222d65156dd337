/*
 * Converts CreativeResponseStyles to and from a kotlinx.serialization format as a structure of six
 * nullable style elements. Each element is handed to its own serializer. The descriptor fixes the
 * element names and the indexes 0 to 5, and childSerializers lists the serializers in that same
 * order. Both deserialize and serialize pick the element serializer by those indexes. Decoding
 * collects each element into a local between beginStructure and endStructure and builds the object
 * only after the structure is closed. The file-level opt-in and suppression give access to the
 * library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CreativeResponseStylesSerializer : GeneratedSerializer<CreativeResponseStyles> {
    /**
     * Formats see the qualified serial name given here, not the Kotlin class name. The count 6
     * must equal the number of addElement calls. Every element is marked optional, so input may
     * leave any of them out and its property then stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CreativeResponseStyles", this, 6).apply {
        addElement("container", true)
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
    }

    /**
     * Position in this array must match the element index in the descriptor, or an element name
     * would be paired with the wrong serializer. Each entry is wrapped in nullable because each
     * property accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainerStylingPropertiesSerializer.nullable,
        BackgroundStyleSerializer.nullable,
        BorderStylingProperties.serializer().nullable,
        DimensionStylingPropertiesSerializer.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable,
        SpacingStyleSerializer.nullable,
    )

    /**
     * Every local starts at null and no missing-field check follows. So input with no elements,
     * such as an empty object, decodes to CreativeResponseStyles with all six properties null.
     */
    override fun deserialize(decoder: Decoder): CreativeResponseStyles {
        val descriptor = descriptor
        // Decoder -> CompositeDecoder
        var index: Int
        val decbase_input = decoder.beginStructure(descriptor)
        // Each made flag records whether its element was already read in this structure. It only
        // decides which previous value is passed to the element serializer.
        var madecontainer = 0
        var field_container: ContainerStylingProperties? = null
        var madebackground = 0
        var field_background: BackgroundStylingProperties? = null
        var madeborder = 0
        var field_border: BorderStylingProperties? = null
        var madedimension = 0
        var field_dimension: DimensionStylingProperties? = null
        var madeflexChild = 0
        var field_flexChild: FlexChildStylingProperties? = null
        var madespacing = 0
        var field_spacing: SpacingStylingProperties? = null

        // In sequential mode the decoder promises all six elements in index order, so each one is
        // read once at its fixed index.
        if (decbase_input.decodeSequentially()) {
            field_container = decbase_input.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null)
            field_background = decbase_input.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null)
            field_border = decbase_input.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), null)
            field_dimension = decbase_input.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, null)
            field_flexChild = decbase_input.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, null)
            field_spacing = decbase_input.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, null)
        } else {
            deserialize@ while (true) {
                // Otherwise the decoder names the next element by index, so elements may arrive in
                // any order, be skipped or repeat.
                index = decbase_input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // On the first read the previous value is null. If container appears
                        // twice, the second read receives the first result as its old value, which
                        // the element serializer may merge with or replace.
                        field_container = if (madecontainer and 0b1 != 0b1) decbase_input.decodeNullableSerializableElement(
                            descriptor, 0, ContainerStylingPropertiesSerializer, null
            ) else decbase_input.decodeNullableSerializableElement(
                            descriptor, 0, ContainerStylingPropertiesSerializer, field_container
            )
                        madecontainer = madecontainer or 0b1
                    }
                    1 -> {
                        field_background = if (madebackground and 0b1 != 0b1) decbase_input.decodeNullableSerializableElement(
                            descriptor, 1, BackgroundStyleSerializer, null
            ) else decbase_input.decodeNullableSerializableElement(
                            descriptor, 1, BackgroundStyleSerializer, field_background
            )
                        madebackground = madebackground or 0b1
                    }
                    2 -> {
                        field_border = if (madeborder and 0b1 != 0b1) decbase_input.decodeNullableSerializableElement(
                            descriptor, 2, BorderStylingProperties.serializer(), null
            ) else decbase_input.decodeNullableSerializableElement(
                            descriptor, 2, BorderStylingProperties.serializer(), field_border
            )
                        madeborder = madeborder or 0b1
                    }
                    3 -> {
                        field_dimension = if (madedimension and 0b1 != 0b1) decbase_input.decodeNullableSerializableElement(
                            descriptor, 3, DimensionStylingPropertiesSerializer, null
            ) else decbase_input.decodeNullableSerializableElement(
                            descriptor, 3, DimensionStylingPropertiesSerializer, field_dimension
            )
                        madedimension = madedimension or 0b1
                    }
                    4 -> {
                        field_flexChild = if (madeflexChild and 0b1 != 0b1) decbase_input.decodeNullableSerializableElement(
                            descriptor, 4, FlexChildStylingPropertiesSerializer.instance, null
            ) else decbase_input.decodeNullableSerializableElement(
                            descriptor, 4, FlexChildStylingPropertiesSerializer.instance, field_flexChild
            )
                        madeflexChild = madeflexChild or 0b1
                    }
                    5 -> {
                        field_spacing = if (madespacing and 0b1 != 0b1) decbase_input.decodeNullableSerializableElement(
                            descriptor, 5, SpacingStyleSerializer, null
            ) else decbase_input.decodeNullableSerializableElement(
                            descriptor, 5, SpacingStyleSerializer, field_spacing
            )
                        madespacing = madespacing or 0b1
                    }
                    // DECODE_DONE ends the loop. Any index outside 0 to 5 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@deserialize
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure comes after the last element read and before the result is built, so the
        // decoder can close the structure first.
        decbase_input.endStructure(descriptor)

        return CreativeResponseStyles(
            container = field_container,
            background = field_background,
            border = field_border,
            dimension = field_dimension,
            flexChild = field_flexChild,
            spacing = field_spacing,
        )
    }

    override fun serialize(encoder: Encoder, value: CreativeResponseStyles) {
        val descriptor = this@CreativeResponseStylesSerializer.descriptor

        // Encoder -> CompositeEncoder
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when its value is not null, or when shouldEncodeElementDefault
        // says the format wants defaults. For example, if the format skips defaults and only
        // border is set, just element 2 is written, and decoding that output gives back null for
        // the other five.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.container != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, value.container)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.background != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.background)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.border != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, value.dimension)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, value.flexChild)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, value.spacing)
        // This closes the structure opened by beginStructure and runs once, after all six
        // conditional writes.
        compositeEncoder.endStructure(descriptor)
    }
}
