/*
 * Reads and writes InLineTextStyle as a structure with one required element, text, and hands its
 * contents to InlineTextStylingPropertiesSerializer. Decoding supports both the sequential and the
 * indexed protocol, and it throws MissingFieldException if text never appears. Encoding always
 * writes text under index 0 and then closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object InLineTextStyleSerializer : GeneratedSerializer<InLineTextStyle> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.raltetia.network.model.InLineTextStyle", this, 1).apply {
        // Passing false makes text required, so it cannot be left out of the input.
        addElement("text", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InlineTextStylingPropertiesSerializer)

  override fun deserialize(decoder: Decoder): InLineTextStyle = decoder.decodeStructure(descriptor) {
    var text: InlineTextStylingProperties? = null

    // Sequential formats supply element 0 directly, so no previous value is passed in.
    if (decodeSequentially()) { // sequential decoding protocol
      text = decodeSerializableElement(descriptor, 0, InlineTextStylingPropertiesSerializer)
    } else {
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          // In indexed mode, a second text element is decoded with the first as its previous
          // value. An unknown index throws UnknownFieldException.
          0 -> text = decodeSerializableElement(descriptor, 0, InlineTextStylingPropertiesSerializer, text)

          CompositeDecoder.DECODE_DONE -> break

          else -> throw UnknownFieldException(index)
        }
      }
    }

    // If "text" never appeared, the local is still null and a MissingFieldException is thrown.
    InLineTextStyle(
      text = text ?: throw MissingFieldException("text", descriptor.serialName)
    )
  }

  override fun serialize(encoder: Encoder, value: InLineTextStyle) {
    val output = encoder.beginStructure(descriptor)

    output.encodeSerializableElement(descriptor, 0, InlineTextStylingPropertiesSerializer, value.text)

    output.endStructure(descriptor)
  }
}
