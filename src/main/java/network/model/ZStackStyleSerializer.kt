/*
 * Converts a ZStackStyle to and from a structure of six nullable style elements at indices 0 to 5:
 * container, background, border, dimension, flexChild and spacing. Each element has its own fixed
 * serializer, named once in childSerializers and again by index in serialize and deserialize, so
 * all three places must keep the same order. serialize skips null elements unless the format asks
 * for defaults. deserialize collects values plus a six-bit mask and passes both to the ZStackStyle
 * constructor.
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

// Serializer for ZStackStyle; every element is optional and nullable.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ZStackStyleSerializer : GeneratedSerializer<ZStackStyle> {
    /**
     * Every element is added as optional, so input may omit any of them, even all six, and still
     * decode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ZStackStyle", this, 6).apply {
            addElement("container", true)
            addElement("background", true)
            addElement("border", true)
            addElement("dimension", true)
            addElement("flexChild", true)
            addElement("spacing", true)
        }

    /**
     * The nullable wrappers let a format read or write an explicit null for each element. The
     * order here must match the indices in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ZStackContainerStylingPropertiesSerializer.nullable,
        BackgroundStyleSerializer.nullable,
        BorderStylingProperties.serializer().nullable,
        DimensionStylingPropertiesSerializer.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable,
        SpacingStyleSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: ZStackStyle) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each of the six checks follows the same rule: a null is written only when the format
        // asks for defaults, and every non-null value is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ZStackContainerStylingPropertiesSerializer, value.container)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.background)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, value.dimension)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, value.flexChild)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, value.spacing)
        }
        // Elements skipped above simply have no entry, and deserialize treats them the same as
        // elements absent from input.
        compositeEncoder.endStructure(descriptor)
    }

override fun deserialize(decoder: Decoder) : ZStackStyle {
    // One bit per index, from 0x1 for container to 0x20 for spacing. Input with only border and
    // spacing gives 0x04 or 0x20 = 0x24.
    var bitField0: Int = 0
    var local0: ZStackContainerStyles? = null
    var local1: BackgroundStylingProperties? = null
    var local2: BorderStylingProperties? = null
    var local3: DimensionStylingProperties? = null
    var local4: FlexChildStylingProperties? = null
    var local5: SpacingStylingProperties? = null
    val compositeDecoder = decoder.beginStructure(descriptor)
	// In sequential mode all six elements are read in index order, so the mask ends at 0x3F, the
	// same as input that names every element.
	if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
			local0 = compositeDecoder.decodeNullableSerializableElement(descriptor,0,  ZStackContainerStylingPropertiesSerializer, local0)
			bitField0 = bitField0 or 0x00000001
			local1 = compositeDecoder.decodeNullableSerializableElement(descriptor,1,  BackgroundStyleSerializer, local1)
			bitField0 = bitField0 or 0x00000002
			local2 = compositeDecoder.decodeNullableSerializableElement(descriptor,2,  BorderStylingProperties.serializer(), local2)
			bitField0 = bitField0 or 0x00000004
			local3 = compositeDecoder.decodeNullableSerializableElement(descriptor,3,  DimensionStylingPropertiesSerializer, local3)
			bitField0 = bitField0 or 0x00000008
			local4 = compositeDecoder.decodeNullableSerializableElement(descriptor,4,  FlexChildStylingPropertiesSerializer.instance, local4)
			bitField0 = bitField0 or 0x00000010
			local5 = compositeDecoder.decodeNullableSerializableElement(descriptor,5,  SpacingStyleSerializer, local5)
			bitField0 = bitField0 or 0x00000020
    } else {
        while(true) {
            // Each index writes only its own local and bit, so an element never seen keeps null
            // and a clear bit. Indices outside 0 to 5 throw UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                0 -> {
                    // The earlier value is passed back so a decoder may use it if container
                    // appears again.
                    local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,  ZStackContainerStylingPropertiesSerializer, local0)
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,  BackgroundStyleSerializer, local1)
                    bitField0 = bitField0 or 0x00000002
                }
                2 -> {
                    local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,  BorderStylingProperties.serializer(), local2)
                    bitField0 = bitField0 or 0x00000004
                }
                3 -> {
                    local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,  DimensionStylingPropertiesSerializer, local3)
                    bitField0 = bitField0 or 0x00000008
                }
                4 -> {
                    local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,  FlexChildStylingPropertiesSerializer.instance, local4)
                    bitField0 = bitField0 or 0x00000010
                }
                5 -> {
                    local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,  SpacingStyleSerializer, local5)
                    bitField0 = bitField0 or 0x00000020
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    // The structure is finished before construction, so the decoder has consumed the whole object
    // before the mask is used.
    compositeDecoder.endStructure(descriptor)
    // the mask of seen elements lets the constructor fill in absent ones
    return ZStackStyle(bitField0, local0, local1, local2, local3, local4, local5)
}
}
