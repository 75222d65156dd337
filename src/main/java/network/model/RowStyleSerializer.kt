/*
 * Reads and writes RowStyle as six optional, nullable style groups at indexes 0 to 5: container,
 * background, border, dimension, flexChild and spacing. Each group goes to its own serializer, and
 * serialize, deserialize and childSerializers must use the same serializer for each index.
 * Decoding fills nullable locals and a bit mask of seen indexes. Both are then passed to the
 * RowStyle constructor that takes the mask. The file-level suppressions and opt-in allow use of
 * the internal library types it implements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object RowStyleSerializer : kotlinx.serialization.internal.GeneratedSerializer<RowStyle> {
    /**
     * All six elements are marked optional, so an empty object reaches the constructor with every
     * group null and a mask of 0.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.raltetia.network.model.RowStyle", this, 6).apply {
        addElement("container", true)
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
    }

    override fun serialize(encoder: Encoder, value: RowStyle) = encoder.encodeStructure(descriptor) {
        // Each null group is skipped unless the format asks for defaults, so a RowStyle with only
        // border set then writes just the border key.
        if (shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
            encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, value.container)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
            encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.background)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
            encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
            encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, value.dimension)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
            encodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, value.flexChild)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
            encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, value.spacing)
        }
    }
    /**
     * Each entry is wrapped in nullable to match the nullable properties, and the order must stay
     * aligned with the descriptor indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ContainerStylingPropertiesSerializer.nullable,BackgroundStyleSerializer.nullable,BorderStylingProperties.serializer().nullable,DimensionStylingPropertiesSerializer.nullable,FlexChildStylingPropertiesSerializer.instance.nullable,SpacingStyleSerializer.nullable)

    override fun deserialize(decoder: Decoder): RowStyle = decoder.decodeStructure(descriptor) {
        var flag = true
        var local0: ContainerStylingProperties? = null
        var local1: BackgroundStylingProperties? = null
        var local2: BorderStylingProperties? = null
        var local3: DimensionStylingProperties? = null
        var local4: FlexChildStylingProperties? = null
        var local5: SpacingStylingProperties? = null
        var seen1: Int = 0
        // Sequential decoding reads all six groups in index order and sets the mask to 63, meaning
        // every bit from 0x1 to 0x20.
        if (decodeSequentially()) {
            local0 = decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, local0)
            local1 = decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, local1)
            local2 = decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), local2)
            local3 = decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, local3)
            local4 = decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, local4)
            local5 = decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, local5)
            seen1 = 63
        } else {
            while (flag) {
                // Index -1 ends the loop and an unknown index throws UnknownFieldException. A key
                // seen twice is decoded again with the earlier value passed in, and the later
                // result is kept.
                val index1 = decodeElementIndex(descriptor)
                when (index1) {
                    -1 -> flag = false
                    0 -> { local0 = decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, local0)
                    seen1 = seen1 or 0x1
                    }
                    1 -> { local1 = decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, local1)
                    seen1 = seen1 or 0x2
                    }
                    2 -> { local2 = decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), local2)
                    seen1 = seen1 or 0x4
                    }
                    3 -> { local3 = decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, local3)
                    seen1 = seen1 or 0x8
                    }
                    4 -> { local4 = decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, local4)
                    seen1 = seen1 or 0x10
                    }
                    5 -> { local5 = decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, local5)
                    seen1 = seen1 or 0x20
                    }
                    else -> throw UnknownFieldException(index1)
                }
            }
        }
        // For input holding only a border object, decodeElementIndex yields 2 and then -1, so the
        // mask is 0x4 and every other group stays null.
        RowStyle(seen1, local0, local1, local2, local3, local4, local5)
    }
}
