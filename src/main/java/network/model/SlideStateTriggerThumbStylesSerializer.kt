/*
 * Reads and writes SlideStateTriggerThumbStyles as six optional, nullable style groups: text,
 * background, border, dimension, flexChild and spacing. Each group is handed to its own nullable
 * serializer. Deserialize and serialize use the same serializer objects as childSerializers, so
 * each index maps to the same type in both directions. Fields absent from the input stay null, so
 * no missing-field check is made. On output, a null group is skipped unless the format asks for
 * defaults to be written.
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

internal object SlideStateTriggerThumbStylesSerializer : GeneratedSerializer<SlideStateTriggerThumbStyles> {
  /**
   * All six elements are marked optional (true), which lets decoders skip them. The order here
   * fixes the indexes 0 to 5 used throughout the methods below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerThumbStyles", this, 6).apply {
        addElement("text", true)
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
      }

  /**
   * The order must match the descriptor indexes, and .nullable lets each element carry an explicit
   * null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TextStylingPropertiesSerializer.nullable,BackgroundStyleSerializer.nullable,BorderStylingProperties.serializer().nullable,DimensionStylingPropertiesSerializer.nullable,FlexChildStylingProperties.serializer().nullable,SpacingStyleSerializer.nullable,)

  override fun deserialize(decoder: Decoder): SlideStateTriggerThumbStyles {
    val composite = decoder.beginStructure(descriptor)
    // Each local starts as null, which is both the default and the value returned when a group
    // never appears in the input.
    var text: TextStylingProperties? = null
    var background: BackgroundStylingProperties? = null
    var border: BorderStylingProperties? = null
    var dimension: DimensionStylingProperties? = null
    var flexChild: FlexChildStylingProperties? = null
    var spacing: SpacingStylingProperties? = null
    // Sequential formats supply every element in index order, so all six are read without checking
    // indexes.
    if (composite.decodeSequentially()) {
      // The last argument is the previous value, which is always null on this path.
      text = composite.decodeNullableSerializableElement(descriptor, 0, TextStylingPropertiesSerializer, text)
      background = composite.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, background)
      border = composite.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), border)
      dimension = composite.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, dimension)
      flexChild = composite.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingProperties.serializer(), flexChild)
      spacing = composite.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, spacing)
    } else {
      // On the index-driven path, elements may come in any order or be absent, and an index
      // outside 0 to 5 throws UnknownFieldException.
      loop@ while (true) {
        when (val i = composite.decodeElementIndex(descriptor)) {
          // A repeated index overwrites the earlier value, which is passed to the element
          // serializer as the previous value.
          0 -> text = composite.decodeNullableSerializableElement(descriptor, i, TextStylingPropertiesSerializer, text)
          1 -> background = composite.decodeNullableSerializableElement(descriptor, i, BackgroundStyleSerializer, background)
          2 -> border = composite.decodeNullableSerializableElement(descriptor, i, BorderStylingProperties.serializer(), border)
          3 -> dimension = composite.decodeNullableSerializableElement(descriptor, i, DimensionStylingPropertiesSerializer, dimension)
          4 -> flexChild = composite.decodeNullableSerializableElement(descriptor, i, FlexChildStylingProperties.serializer(), flexChild)
          5 -> spacing = composite.decodeNullableSerializableElement(descriptor, i, SpacingStyleSerializer, spacing)
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(i)
        }
      }
    }

    composite.endStructure(descriptor)
    // The arguments follow the constructor order: text, background, border, dimension, flexChild,
    // spacing.
    return SlideStateTriggerThumbStyles(text, background, border, dimension, flexChild, spacing)
  }

  override fun serialize(encoder: Encoder, value: SlideStateTriggerThumbStyles) {
    val composite = encoder.beginStructure(descriptor)
    // For example, when text is null and the format does not encode defaults, element 0 is left
    // out entirely, and decoding restores it as null.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.`text` != null) composite.encodeNullableSerializableElement(descriptor, 0, TextStylingPropertiesSerializer, value.`text`)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.`background` != null) composite.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.`background`)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.`border` != null) composite.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.`border`)
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.`dimension` != null) composite.encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, value.`dimension`)
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.`flexChild` != null) composite.encodeNullableSerializableElement(descriptor, 4, FlexChildStylingProperties.serializer(), value.`flexChild`)
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.`spacing` != null) composite.encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, value.`spacing`)
    composite.endStructure(descriptor)
  }
}
