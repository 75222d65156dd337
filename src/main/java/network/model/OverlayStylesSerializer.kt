/*
 * Reads and writes OverlayStyles as a structure of six optional, nullable style groups: container,
 * background, border, dimension, flexChild and spacing, each bound to one descriptor index. The
 * descriptor, the childSerializers array, the decoding branches and the encoding steps all use the
 * same index for a group, so they have to change together. Decoding collects the groups into
 * nullable locals and builds the object after endStructure. Encoding omits null groups unless the
 * format requests default values.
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

object OverlayStylesSerializer : GeneratedSerializer<OverlayStyles> {
  /**
   * The 6 passed here counts the addElement calls below. Each true makes a key optional, so input
   * lacking that key still decodes, to null.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.OverlayStyles", this, 6).apply {
    addElement("container", true)
    addElement("background", true)
    addElement("border", true)
    addElement("dimension", true)
    addElement("flexChild", true)
    addElement("spacing", true)
  }

  /**
   * Border is the only group whose serializer comes from its type's serializer() function. The
   * array's positions must line up with descriptor indices 0 to 5.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ContainerStylingPropertiesSerializer.nullable, BackgroundStyleSerializer.nullable, BorderStylingProperties.serializer().nullable, DimensionStylingPropertiesSerializer.nullable, FlexChildStylingPropertiesSerializer.instance.nullable, SpacingStyleSerializer.nullable)

  override fun deserialize(decoder: Decoder): OverlayStyles {
    val inputComposite = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var localContainer: ContainerStylingProperties? = null
    var localBackground: BackgroundStylingProperties? = null
    var localBorder: BorderStylingProperties? = null
    var localDimension: DimensionStylingProperties? = null
    var localFlexChild: FlexChildStylingProperties? = null
    var localSpacing: SpacingStylingProperties? = null
    var decoding = true
    // Sequential formats supply all six groups in order, so they are read without asking for an
    // index. bitMask0 gains one bit per index and reaches 0b111111 (63) once all six are read.
    if (inputComposite.decodeSequentially()) {
      localContainer = inputComposite.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null)
      bitMask0 = bitMask0 or 0b1
      localBackground = inputComposite.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null)
      bitMask0 = bitMask0 or 0b10
      localBorder = inputComposite.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), null)
      bitMask0 = bitMask0 or 0b100
      localDimension = inputComposite.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, null)
      bitMask0 = bitMask0 or 0b1000
      localFlexChild = inputComposite.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, null)
      bitMask0 = bitMask0 or 0b10000
      localSpacing = inputComposite.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, null)
      bitMask0 = bitMask0 or 0b100000
    } else {
      // Keyed formats may send the groups in any order or leave some out. Each branch sets the bit
      // for its index, e.g. spacing at index 5 sets 0b100000 (32), and DECODE_DONE stops the loop.
      while (decoding) {
        // An index the when does not list, including the library's marker for an unrecognised
        // name, throws UnknownFieldException rather than being skipped.
        when (val index = inputComposite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            localContainer = inputComposite.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, localContainer)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            localBackground = inputComposite.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, localBackground)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            // Border uses the same serializer() call as childSerializers. Passing localBorder as
            // the previous value lets that serializer merge or replace a repeated border key.
            localBorder = inputComposite.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), localBorder)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            localDimension = inputComposite.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, localDimension)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            localFlexChild = inputComposite.decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, localFlexChild)
            bitMask0 = bitMask0 or 0b10000
          }
          5 -> {
            localSpacing = inputComposite.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, localSpacing)
            bitMask0 = bitMask0 or 0b100000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure runs before construction. Because nothing is required, input with no keys gives
    // an OverlayStyles with every group null.
    inputComposite.endStructure(descriptor)
    return OverlayStyles(container = localContainer, background = localBackground, border = localBorder, dimension = localDimension, flexChild = localFlexChild, spacing = localSpacing)
  }


  override fun serialize(encoder: Encoder, value: OverlayStyles) {
    val output = encoder.beginStructure(descriptor)
    // shouldEncodeElementDefault is asked for every index, whatever the value. A null group is
    // then written only if the format encodes defaults, while a set group always is. For example,
    // with only border set and defaults off, the output has one key, border.
    var shouldWriteContainer = output.shouldEncodeElementDefault(descriptor, 0)
    val localContainer = value.container
    if (shouldWriteContainer || localContainer != null) {
      output.encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, localContainer)
    }
    var shouldWriteBackground = output.shouldEncodeElementDefault(descriptor, 1)
    val localBackground = value.background
    if (shouldWriteBackground || localBackground != null) {
      output.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, localBackground)
    }
    var shouldWriteBorder = output.shouldEncodeElementDefault(descriptor, 2)
    val localBorder = value.border
    if (shouldWriteBorder || localBorder != null) {
      output.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), localBorder)
    }
    var shouldWriteDimension = output.shouldEncodeElementDefault(descriptor, 3)
    val localDimension = value.dimension
    if (shouldWriteDimension || localDimension != null) {
      output.encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, localDimension)
    }
    var shouldWriteFlexChild = output.shouldEncodeElementDefault(descriptor, 4)
    val localFlexChild = value.flexChild
    if (shouldWriteFlexChild || localFlexChild != null) {
      output.encodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, localFlexChild)
    }
    var shouldWriteSpacing = output.shouldEncodeElementDefault(descriptor, 5)
    val localSpacing = value.spacing
    if (shouldWriteSpacing || localSpacing != null) {
      output.encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, localSpacing)
    }
    output.endStructure(descriptor)
  }
  
}
