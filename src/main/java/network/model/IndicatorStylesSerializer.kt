/*
 * Converts IndicatorStyles, a bundle of seven optional styling groups, to and from a structure.
 * Its elements are container, background, border, dimension, flexChild, spacing and text at
 * indices 0 to 6. deserialize starts every group at null and fills only those the input supplies,
 * either sequentially or through an index loop, then passes all seven to the constructor.
 * serialize writes a group only when it is non-null or the encoder asks for defaults. The
 * descriptor, childSerializers and each when branch share one index per group, so adding or
 * reordering a group means editing all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object IndicatorStylesSerializer : GeneratedSerializer<IndicatorStyles> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.IndicatorStyles", this, 7).apply {
            // The true flag marks each element optional, so the format accepts input that leaves
            // it out and that group simply stays null.
            addElement("container", true)
            addElement("background", true)
            addElement("border", true)
            addElement("dimension", true)
            addElement("flexChild", true)
            addElement("spacing", true)
            addElement("text", true)
        }

    /**
     * Each entry is wrapped in nullable because any group may be null, and the array follows
     * descriptor order; for example, index 4 maps to
     * FlexChildStylingPropertiesSerializer.instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainerStylingPropertiesSerializer.nullable,
        BackgroundStyleSerializer.nullable,
        BorderStylingProperties.serializer().nullable,
        DimensionStylingPropertiesSerializer.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable,
        SpacingStyleSerializer.nullable,
        TextStylingPropertiesSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): IndicatorStyles {
        var container: ContainerStylingProperties? = null
        var background: BackgroundStylingProperties? = null
        var border: BorderStylingProperties? = null
        var dimension: DimensionStylingProperties? = null
        var flexChild: FlexChildStylingProperties? = null
        var spacing: SpacingStylingProperties? = null
        var text: TextStylingProperties? = null

        val d = decoder.beginStructure(descriptor)
        // In sequential mode all seven groups are read in declared order, each with no previous
        // value.
        if (d.decodeSequentially()) {
            container = d.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null)
            background = d.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null)
            border = d.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), null)
            dimension = d.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, null)
            flexChild = d.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, null)
            spacing = d.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, null)
            text = d.decodeNullableSerializableElement(descriptor, 6, TextStylingPropertiesSerializer, null)
        } else {
            var reading = true
            while(reading) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    // Each branch passes the group's current value, so a key seen twice gives the
                    // decoder the earlier result as its previous value.
                    0 -> container = d.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, container)
                    1 -> background = d.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, background)
                    2 -> border = d.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), border)
                    3 -> dimension = d.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, dimension)
                    4 -> flexChild = d.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, flexChild)
                    5 -> spacing = d.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, spacing)
                    6 -> text = d.decodeNullableSerializableElement(descriptor, 6, TextStylingPropertiesSerializer, text)
                    -1 -> reading = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        d.endStructure(descriptor)
        // Groups absent from the input reach the constructor as null; for example, input carrying
        // only text yields IndicatorStyles with text set and the other six groups null.
        return IndicatorStyles(
            container = container,
            background = background,
            border = border,
            dimension = dimension,
            flexChild = flexChild,
            spacing = spacing,
            text = text
        )
    }

    override fun serialize(encoder: Encoder, value: IndicatorStyles) {
        val e = encoder.beginStructure(descriptor)
        // A group is written when it is non-null, and a null group is written too if
        // shouldEncodeElementDefault returns true. For example, a value holding only text writes
        // just index 6 when that call returns false, but writes all seven indices when it returns
        // true.
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.container != null) e.encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, value.container)
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.background != null) e.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.background)
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.border != null) e.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
        if (e.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) e.encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, value.dimension)
        if (e.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) e.encodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, value.flexChild)
        if (e.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) e.encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, value.spacing)
        if (e.shouldEncodeElementDefault(descriptor, 6) || value.text != null) e.encodeNullableSerializableElement(descriptor, 6, TextStylingPropertiesSerializer, value.text)

        // endStructure closes the object after all seven checks, whether or not any group was
        // written.
        e.endStructure(descriptor)
    }

}
