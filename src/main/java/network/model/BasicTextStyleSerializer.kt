/*
 * Converts BasicTextStyle to and from any kotlinx.serialization format through a five-element
 * descriptor, and its indices tie childSerializers, deserialize and serialize together. Every
 * element is an optional, nullable style group. Decoding starts each group at null and fills only
 * the ones the input carries. Encoding skips null groups unless the format asks for defaults. Both
 * directions bracket their element calls with beginStructure and endStructure on the same
 * descriptor.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BasicTextStyleSerializer : GeneratedSerializer<BasicTextStyle> {
  /**
   * Element order fixes the indices 0 to 4 used by the when branches and the encode calls, so
   * reordering or inserting a name here shifts every index below. The count 5 must equal the
   * number of addElement calls, and true marks each element as optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BasicTextStyle", this, 5).apply {
    addElement("dimension", true)
    addElement("flexChild", true)
    addElement("spacing", true)
    addElement("background", true)
    addElement("text", true)
  }

  /**
   * The serializers are listed in descriptor index order and wrapped as nullable because each
   * element may hold null. The flexChild serializer is reached through its instance property,
   * while the other four are referenced directly.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DimensionStylingPropertiesSerializer.nullable, FlexChildStylingPropertiesSerializer.instance.nullable, SpacingStyleSerializer.nullable, BackgroundStyleSerializer.nullable, TextStylingPropertiesSerializer.nullable)

  override fun deserialize(decoder: Decoder): BasicTextStyle {
    val inputComposite = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var localDimension: DimensionStylingProperties? = null
    var localFlexChild: FlexChildStylingProperties? = null
    var localSpacing: SpacingStylingProperties? = null
    var localBackground: BackgroundStylingProperties? = null
    var localText: TextStylingProperties? = null
    var decoding = true
    // A format that reports sequential decoding supplies every element in descriptor order, so all
    // five are read by fixed index with no previous value. Each bit in bitMask0 matches an index,
    // e.g. 0b10000 (16) marks text at index 4.
    if (inputComposite.decodeSequentially()) {
      localDimension = inputComposite.decodeNullableSerializableElement(descriptor, 0, DimensionStylingPropertiesSerializer, null)
      bitMask0 = bitMask0 or 0b1
      localFlexChild = inputComposite.decodeNullableSerializableElement(descriptor, 1, FlexChildStylingPropertiesSerializer.instance, null)
      bitMask0 = bitMask0 or 0b10
      localSpacing = inputComposite.decodeNullableSerializableElement(descriptor, 2, SpacingStyleSerializer, null)
      bitMask0 = bitMask0 or 0b100
      localBackground = inputComposite.decodeNullableSerializableElement(descriptor, 3, BackgroundStyleSerializer, null)
      bitMask0 = bitMask0 or 0b1000
      localText = inputComposite.decodeNullableSerializableElement(descriptor, 4, TextStylingPropertiesSerializer, null)
      bitMask0 = bitMask0 or 0b10000
    } else {
      while (decoding) {
        // Any index outside 0 to 4, including the library's marker for an unrecognised name, falls
        // to the else branch and throws UnknownFieldException.
        when (val index = inputComposite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            // The value decoded so far is passed back as the previous value, so a repeated
            // dimension key reaches the element serializer, which may merge or replace it.
            localDimension = inputComposite.decodeNullableSerializableElement(descriptor, 0, DimensionStylingPropertiesSerializer, localDimension)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            localFlexChild = inputComposite.decodeNullableSerializableElement(descriptor, 1, FlexChildStylingPropertiesSerializer.instance, localFlexChild)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            localSpacing = inputComposite.decodeNullableSerializableElement(descriptor, 2, SpacingStyleSerializer, localSpacing)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            localBackground = inputComposite.decodeNullableSerializableElement(descriptor, 3, BackgroundStyleSerializer, localBackground)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            localText = inputComposite.decodeNullableSerializableElement(descriptor, 4, TextStylingPropertiesSerializer, localText)
            bitMask0 = bitMask0 or 0b10000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The structure is closed before the object is built. No element is required, so an empty
    // structure yields a BasicTextStyle with all five fields null.
    inputComposite.endStructure(descriptor)
    return BasicTextStyle(dimension = localDimension, flexChild = localFlexChild, spacing = localSpacing, background = localBackground, text = localText)
  }


  override fun serialize(encoder: Encoder, value: BasicTextStyle) {
    val output = encoder.beginStructure(descriptor)
    // A null group is written only when shouldEncodeElementDefault allows it, for instance Json
    // with encodeDefaults on, while a non-null group is always written. With defaults off and only
    // text set, the output holds just the text element.
    var shouldWriteDimension = output.shouldEncodeElementDefault(descriptor, 0)
    val localDimension = value.dimension
    if (shouldWriteDimension || localDimension != null) {
      output.encodeNullableSerializableElement(descriptor, 0, DimensionStylingPropertiesSerializer, localDimension)
    }
    var shouldWriteFlexChild = output.shouldEncodeElementDefault(descriptor, 1)
    val localFlexChild = value.flexChild
    if (shouldWriteFlexChild || localFlexChild != null) {
      output.encodeNullableSerializableElement(descriptor, 1, FlexChildStylingPropertiesSerializer.instance, localFlexChild)
    }
    var shouldWriteSpacing = output.shouldEncodeElementDefault(descriptor, 2)
    val localSpacing = value.spacing
    if (shouldWriteSpacing || localSpacing != null) {
      output.encodeNullableSerializableElement(descriptor, 2, SpacingStyleSerializer, localSpacing)
    }
    var shouldWriteBackground = output.shouldEncodeElementDefault(descriptor, 3)
    val localBackground = value.background
    if (shouldWriteBackground || localBackground != null) {
      output.encodeNullableSerializableElement(descriptor, 3, BackgroundStyleSerializer, localBackground)
    }
    var shouldWriteText = output.shouldEncodeElementDefault(descriptor, 4)
    val localText = value.text
    if (shouldWriteText || localText != null) {
      output.encodeNullableSerializableElement(descriptor, 4, TextStylingPropertiesSerializer, localText)
    }
    output.endStructure(descriptor)
  }
  
}
