/*
 * Reads and writes ToggleButtonStateTriggerStyle as a structure of six optional, nullable styling
 * elements: container, background, border, dimension, flexChild and spacing. Decoding gathers each
 * element into an untyped local and sets one bit per element it sees. It then casts the locals and
 * passes the mask and all six values to the ToggleButtonStateTriggerStyle constructor. Encoding
 * writes each element only when it is non-null or when the format asks for defaults. The element
 * order fixes indexes 0 to 5, which the descriptor, childSerializers, the decode branches and the
 * encode calls must all share.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ToggleButtonStateTriggerStyleSerializer : GeneratedSerializer<ToggleButtonStateTriggerStyle> {
    public override val descriptor: SerialDescriptor
        get() = generatedDescriptor
    /**
     * Six optional elements; the count 6 must equal the number of addElement calls, and their
     * order fixes the indexes used everywhere else.
     */
    private val generatedDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ToggleButtonStateTriggerStyle",
                this, 6).apply {
            addElement("container", true)
            addElement("background", true)
            addElement("border", true)
            addElement("dimension", true)
            addElement("flexChild", true)
            addElement("spacing", true)
        }

    /**
     * Nullable serializers in index order. Background and spacing use BackgroundStyleSerializer
     * and SpacingStyleSerializer, and border uses the serializer of BorderStylingProperties
     * itself, the same choices made in deserialize and serialize.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainerStylingPropertiesSerializer.nullable,
        BackgroundStyleSerializer.nullable,
        BorderStylingProperties.serializer().nullable,
        DimensionStylingPropertiesSerializer.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable,
        SpacingStyleSerializer.nullable,
        )

    public override fun deserialize(decoder: Decoder): ToggleButtonStateTriggerStyle {
        var spacing: SpacingStylingProperties? = null
        var flexChild: FlexChildStylingProperties? = null
        var dimension: DimensionStylingProperties? = null
        var border: BorderStylingProperties? = null
        var background: BackgroundStylingProperties? = null
        var container: ContainerStylingProperties? = null
        var flag: Boolean
        var spacing0: Any? = null
        var flexChild0: Any? = null
        var dimension0: Any? = null
        var border0: Any? = null
        var background0: Any? = null
        var container0: Any? = null
        var index: Int
        var bitMap: Int
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Sequential mode reads all six elements in order, so every bit is set: 63 is binary
        // 111111.
        if (composite.decodeSequentially()) {
            container0 = composite.decodeNullableSerializableElement(descriptor, 0,
                    ContainerStylingPropertiesSerializer, null)
            background0 = composite.decodeNullableSerializableElement(descriptor, 1,
                    BackgroundStyleSerializer, null)
            border0 = composite.decodeNullableSerializableElement(descriptor, 2,
                    BorderStylingProperties.serializer(), null)
            dimension0 = composite.decodeNullableSerializableElement(descriptor, 3,
                    DimensionStylingPropertiesSerializer, null)
            flexChild0 = composite.decodeNullableSerializableElement(descriptor, 4,
                    FlexChildStylingPropertiesSerializer.instance, null)
            spacing0 = composite.decodeNullableSerializableElement(descriptor, 5,
                    SpacingStyleSerializer, null)
            bitMap = 63
        } else {
            flag = true
            bitMap = 0
            while (flag) {
                // Keyed mode: -1 ends the loop, index n sets bit 1 shl n (1, 2, 4, 8, 16 or 32),
                // and an unknown index throws UnknownFieldException. For example, input holding
                // only "container" and "spacing" gives 1 or 32 = 33.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> flag = false
                    0 -> {
                        // Passing the value decoded so far lets a repeated key reach the decoder
                        // with its earlier result; or-ing leaves the mask unchanged on a repeat.
                        container0 = composite.decodeNullableSerializableElement(descriptor, 0,
                                ContainerStylingPropertiesSerializer, container0)
                        bitMap = bitMap or 1
                    }
                    1 -> {
                        background0 = composite.decodeNullableSerializableElement(descriptor, 1,
                                BackgroundStyleSerializer, background0)
                        bitMap = bitMap or 2
                    }
                    2 -> {
                        border0 = composite.decodeNullableSerializableElement(descriptor, 2,
                                BorderStylingProperties.serializer(), border0)
                        bitMap = bitMap or 4
                    }
                    3 -> {
                        dimension0 = composite.decodeNullableSerializableElement(descriptor, 3,
                                DimensionStylingPropertiesSerializer, dimension0)
                        bitMap = bitMap or 8
                    }
                    4 -> {
                        // FlexChild is the one element read through the instance member of its
                        // serializer, here and in serialize and childSerializers.
                        flexChild0 = composite.decodeNullableSerializableElement(descriptor, 4,
                                FlexChildStylingPropertiesSerializer.instance, flexChild0)
                        bitMap = bitMap or 16
                    }
                    5 -> {
                        spacing0 = composite.decodeNullableSerializableElement(descriptor, 5,
                                SpacingStyleSerializer, spacing0)
                        bitMap = bitMap or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The casts only restore static types; any element that never arrived is still null here.
        container = container0 as ContainerStylingProperties?
        background = background0 as BackgroundStylingProperties?
        border = border0 as BorderStylingProperties?
        dimension = dimension0 as DimensionStylingProperties?
        flexChild = flexChild0 as FlexChildStylingProperties?
        spacing = spacing0 as SpacingStylingProperties?
        composite.endStructure(descriptor)
        // The mask goes first, followed by the six values in index order.
        return ToggleButtonStateTriggerStyle(
            bitMap,
            container,
            background,
            border,
            dimension,
            flexChild,
            spacing,
        )
    }

    public override fun serialize(encoder: Encoder, `value`: ToggleButtonStateTriggerStyle) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val obj = `value`.container
        // With a format that does not encode defaults, null elements are left out entirely, so the
        // output lists only the styles that are set.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || obj != null) {
            composite.encodeNullableSerializableElement(descriptor, 0,
                    ContainerStylingPropertiesSerializer, obj)
        }

        val obj1 = `value`.background
        if (composite.shouldEncodeElementDefault(descriptor, 1) || obj1 != null) {
            composite.encodeNullableSerializableElement(descriptor, 1,
                    BackgroundStyleSerializer, obj1)
        }

        val obj2 = `value`.border
        if (composite.shouldEncodeElementDefault(descriptor, 2) || obj2 != null) {
            composite.encodeNullableSerializableElement(descriptor, 2,
                    BorderStylingProperties.serializer(), obj2)
        }

        val obj3 = `value`.dimension
        if (composite.shouldEncodeElementDefault(descriptor, 3) || obj3 != null) {
            composite.encodeNullableSerializableElement(descriptor, 3,
                    DimensionStylingPropertiesSerializer, obj3)
        }

        val obj4 = `value`.flexChild
        if (composite.shouldEncodeElementDefault(descriptor, 4) || obj4 != null) {
            composite.encodeNullableSerializableElement(descriptor, 4,
                    FlexChildStylingPropertiesSerializer.instance, obj4)
        }

        val obj5 = `value`.spacing
        if (composite.shouldEncodeElementDefault(descriptor, 5) || obj5 != null) {
            composite.encodeNullableSerializableElement(descriptor, 5,
                    SpacingStyleSerializer, obj5)
        }

        composite.endStructure(descriptor)
    }
}
