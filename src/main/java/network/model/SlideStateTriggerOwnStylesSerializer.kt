/*
 * Reads and writes SlideStateTriggerOwnStyles as a structure of six optional nullable style
 * groups: container, background, border, dimension, flexChild and spacing. Each group is handed to
 * the shared instance of its own serializer, one of which is FlexChildStylingPropertiesSerializer,
 * so every group nests as a child structure. Indices 0 to 5 link the companion descriptor,
 * childSerializers, the decode branches and the encode calls, and they must stay aligned across
 * all four. Decoding gathers the groups into locals that start at null, and encoding leaves out
 * every null group unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("TYPE_PARAMETERS_IN_OBJECT")
class SlideStateTriggerOwnStylesSerializer : GeneratedSerializer<SlideStateTriggerOwnStyles> {
    /**
     * The order here is the descriptor's element order, 0 to 5. Each entry is wrapped in nullable
     * because every group may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainerStylingPropertiesSerializer.instance.nullable,
        BackgroundStyleSerializer.instance.nullable,
        BorderStyleSerializer.instance.nullable,
        DimensionStylingPropertiesSerializer.instance.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable,
        SpacingStyleSerializer.instance.nullable,
    )

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun deserialize(decoder: Decoder): SlideStateTriggerOwnStyles {
        val descriptor = descriptor
        return decoder.decodeStructure(descriptor) {
            // All six locals start null, and that is the value any group absent from the input
            // keeps.
            var container: ContainerStylingProperties? = null
            var background: BackgroundStylingProperties? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStylingProperties? = null
            var flexChild: FlexChildStylingProperties? = null
            var spacing: SpacingStylingProperties? = null
            // In sequential mode the six groups are read by index in declared order, with no
            // earlier value to merge into.
            if (decodeSequentially()) {
                container = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContainerStylingPropertiesSerializer.instance,
                    null
                )
                // background uses BackgroundStyleSerializer.instance at index 1, the same
                // serializer listed at position 1 of childSerializers and used in serialize.
                background = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    BackgroundStyleSerializer.instance,
                    null
                )
                border =
                    decodeNullableSerializableElement(descriptor, 2, BorderStyleSerializer.instance, null)
                dimension = decodeNullableSerializableElement(
                    descriptor,
                    3,
                    DimensionStylingPropertiesSerializer.instance,
                    null
                )
                flexChild = decodeNullableSerializableElement(
                    descriptor,
                    4,
                    FlexChildStylingPropertiesSerializer.instance,
                    null
                )
                spacing =
                    decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer.instance, null)
            } else {
                var done = false
                while (!done) {
                    // Keyed formats may report groups in any order. Each branch passes the group's
                    // current value, so a repeated key is decoded against it, and an index outside
                    // 0 to 5 throws UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            container = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                ContainerStylingPropertiesSerializer.instance,
                                container
                            )
                        }
                        1 -> {
                            background = decodeNullableSerializableElement(
                                descriptor,
                                1,
                                BackgroundStyleSerializer.instance,
                                background
                            )
                        }
                        2 -> {
                            border = decodeNullableSerializableElement(
                                descriptor,
                                2,
                                BorderStyleSerializer.instance,
                                border
                            )
                        }
                        3 -> {
                            dimension = decodeNullableSerializableElement(
                                descriptor,
                                3,
                                DimensionStylingPropertiesSerializer.instance,
                                dimension
                            )
                        }
                        // flexChild is decoded by FlexChildStylingPropertiesSerializer, so its
                        // weight, order and alignSelf follow that serializer's optional-element
                        // rules inside this group.
                        4 -> {
                            flexChild = decodeNullableSerializableElement(
                                descriptor,
                                4,
                                FlexChildStylingPropertiesSerializer.instance,
                                flexChild
                            )
                        }
                        5 -> {
                            spacing = decodeNullableSerializableElement(
                                descriptor,
                                5,
                                SpacingStyleSerializer.instance,
                                spacing
                            )
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // The result holds only the groups the input carried. For example, input with border
            // and spacing gives an object whose other four groups are null.
            SlideStateTriggerOwnStyles(
                container = container,
                background = background,
                border = border,
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SlideStateTriggerOwnStyles) {
        val output = encoder.beginStructure(descriptor)
        // Each group gets its own check, so when defaults are not encoded, a value whose only
        // non-null group is dimension writes element 3 alone.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                ContainerStylingPropertiesSerializer.instance,
                value.container
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                BackgroundStyleSerializer.instance,
                value.background
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                BorderStyleSerializer.instance,
                value.border
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                DimensionStylingPropertiesSerializer.instance,
                value.dimension
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                FlexChildStylingPropertiesSerializer.instance,
                value.flexChild
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                SpacingStyleSerializer.instance,
                value.spacing
            )
        }
        // endStructure closes the structure opened by beginStructure and must come after all six
        // conditional writes.
        output.endStructure(descriptor)
    }

    /**
     * instance comes before pluginDescriptor so it is already set when passed in as the
     * descriptor's serializer.
     */
    companion object {
        @Suppress("TYPE_PARAMETERS_IN_OBJECT")
        val instance: SlideStateTriggerOwnStylesSerializer =
            SlideStateTriggerOwnStylesSerializer()
        private val pluginDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.raltetia.network.model.SlideStateTriggerOwnStyles",
                instance,
                6
            ).apply {
                // Every group is registered as optional, so input missing any of them decodes
                // without a missing-field error.
                addElement("container", true)
                addElement("background", true)
                addElement("border", true)
                addElement("dimension", true)
                addElement("flexChild", true)
                addElement("spacing", true)
            }
    }
}
