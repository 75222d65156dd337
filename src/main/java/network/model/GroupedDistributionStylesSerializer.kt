/*
 * Maps GroupedDistributionOwn to a six-element structure of style groups (container, background,
 * border, dimension, flexChild, spacing), each read and written by a dedicated element serializer.
 * The descriptor's element indexes link everything: childSerializers, the decode loop's branches
 * and the encode calls all use the same index for the same element. Decoding only assigns locals
 * while the structure is open and builds GroupedDistributionOwn after endStructure. Encoding omits
 * null elements unless the format asks for defaults. Internal library types are reachable through
 * the file-level opt-in and suppression.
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

/**
 * Serializes GroupedDistributionOwn under the descriptor serial name ending in
 * GroupedDistributionOwn; formats see that serial name, not the class name. All six elements
 * are optional and nullable.
 */
object GroupedDistributionStylesSerializer : GeneratedSerializer<GroupedDistributionOwn> {
    /**
     * Formats identify this structure by the serial name given here, which ends in
     * GroupedDistributionStyles, while the Kotlin type built and written is
     * GroupedDistributionOwn. The second constructor argument, 6, has to equal the number of
     * elements added below. Passing true to each addElement lets the input omit that element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.GroupedDistributionStyles", this, 6).apply {
        addElement("container", true)
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
    }

    /**
     * The array order is the index order of the descriptor. Reordering it without also changing
     * the descriptor would hand an element to a foreign serializer. The nullable wrappers allow
     * null for every element.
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
     * No element is required. Whatever the input lacks stays at its initial null, so a structure
     * with only spacing yields an object where the other five properties are null.
     */
    override fun deserialize(decoder: Decoder): GroupedDistributionOwn {
        val descriptor = descriptor
        // Decoder -> CompositeDecoder
        var index: Int
        val decbase_input = decoder.beginStructure(descriptor)
        // A made variable is 0 until its element has been decoded once and 1 afterwards. It is
        // used only to choose the previous value for a repeated element.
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

        // If the decoder reports sequential decoding, it will deliver every element in order 0 to
        // 5. Each is then decoded once with no previous value.
        if (decbase_input.decodeSequentially()) {
            field_container = decbase_input.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null)
            field_background = decbase_input.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null)
            field_border = decbase_input.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), null)
            field_dimension = decbase_input.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, null)
            field_flexChild = decbase_input.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, null)
            field_spacing = decbase_input.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, null)
        } else {
            deserialize@ while (true) {
                // In the general path, decodeElementIndex yields the index of each element as it
                // occurs in the input, so order is free and elements may be absent or repeated.
                index = decbase_input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // A first occurrence decodes from scratch. A later occurrence of the same
                        // key gets the earlier result as its old value, so the element serializer
                        // decides whether to merge or overwrite.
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
                    // The loop stops at DECODE_DONE. An index the descriptor does not define
                    // raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@deserialize
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the object is constructed. Skipping this call would leave
        // the decoder inside the structure.
        decbase_input.endStructure(descriptor)

        return GroupedDistributionOwn(
            container = field_container,
            background = field_background,
            border = field_border,
            dimension = field_dimension,
            flexChild = field_flexChild,
            spacing = field_spacing,
        )
    }

    /**
     * Writes with the same indexes and element serializers as deserialize, so its output reads
     * back into an equal GroupedDistributionOwn.
     */
    override fun serialize(encoder: Encoder, value: GroupedDistributionOwn) {
        val descriptor = this@GroupedDistributionStylesSerializer.descriptor

        // Encoder -> CompositeEncoder
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null element is skipped unless shouldEncodeElementDefault returns true for it. For
        // example, with defaults not encoded and only container set, only element 0 appears in the
        // output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.container != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, value.container)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.background != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.background)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.border != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, value.dimension)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, value.flexChild)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, value.spacing)
        // Closes the structure after the six conditional writes.
        compositeEncoder.endStructure(descriptor)
    }
}
