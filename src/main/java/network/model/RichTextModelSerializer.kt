/*
 * Serializes RichTextModel<T> for any T, given the serializer of T, which it threads into the
 * nested LayoutStyle and ConditionalStyleTransition serializers of the styles element. The
 * structure has three elements: optional nullable styles and openLinks, and a required string
 * value. Decoding tracks the received elements in bitMask0, fails if value is missing, and then
 * builds the model from three positional locals. Encoding writes styles and openLinks only when
 * they are non-null or defaults are requested, and always writes value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * typeSerial0 is the serializer for T. It is the only type-parameter serializer and is also what
 * typeParametersSerializers reports.
 */
class RichTextModelSerializer<T : Any>(val typeSerial0: KSerializer<T>) :
  GeneratedSerializer<RichTextModel<T>> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.RichTextModel", this, 3).apply {
    addElement("styles", true)
    addElement("openLinks", true)
    addElement("value", false)
  }

  /**
   * Index order here is styles, openLinks, value, matching the descriptor. The styles serializer
   * is composed the same way in every decode and encode call, so all of them agree on its shape.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      LayoutStyle.serializer(RichTextElementsSerializer, ConditionalStyleTransition.serializer(RichTextTransitionsSerializer, typeSerial0)).nullable,
      ScrollTarget.Companion.serializer().nullable,
      String.serializer(),
  )

  override fun deserialize(decoder: Decoder): RichTextModel<T> {
    val decoder = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var value: LayoutStyle<RichTextElements, ConditionalStyleTransition<RichTextTransitions, T>>? = null
    var value0: ScrollTarget? = null
    var value1: String? = null
    var decoding = true
    if (decoder.decodeSequentially()) {
      value = decoder.decodeNullableSerializableElement(descriptor, 0, LayoutStyle.serializer(RichTextElementsSerializer, ConditionalStyleTransition.serializer(RichTextTransitionsSerializer, typeSerial0)), null)
      bitMask0 = bitMask0 or 0b1
      value0 = decoder.decodeNullableSerializableElement(descriptor, 1, ScrollTarget.Companion.serializer(), null)
      bitMask0 = bitMask0 or 0b10
      // value is read as a plain string element, which takes no previous value, so a repeated key
      // simply overwrites value1.
      value1 = decoder.decodeStringElement(descriptor, 2)
      bitMask0 = bitMask0 or 0b100
    } else {
      while (decoding) {
        when (val index = decoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            value = decoder.decodeNullableSerializableElement(descriptor, 0, LayoutStyle.serializer(RichTextElementsSerializer, ConditionalStyleTransition.serializer(RichTextTransitionsSerializer, typeSerial0)), value)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            value0 = decoder.decodeNullableSerializableElement(descriptor, 1, ScrollTarget.Companion.serializer(), value0)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            value1 = decoder.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 0b100
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    
    decoder.endStructure(descriptor)
    
    // "value" is required
    if (0b100 != (bitMask0 and 0b100)) {
      throwMissingFieldException(bitMask0, 0b100, descriptor)
    }
    // Arguments are passed by position as styles, openLinks, value.
    val self = RichTextModel<T>(
      value  , 
      value0, 
      value1!!
    )
    return self
  }

  override fun serialize(encoder: Encoder, value: RichTextModel<T>) {
    val encoder = encoder.beginStructure(descriptor)
    var shouldWriteStyles = encoder.shouldEncodeElementDefault(descriptor, 0)
    val localStyles = value.styles
    if (shouldWriteStyles || localStyles != null) {
      encoder.encodeNullableSerializableElement(descriptor, 0, LayoutStyle.serializer(RichTextElementsSerializer, ConditionalStyleTransition.serializer(RichTextTransitionsSerializer, typeSerial0)), localStyles)
    }
    var shouldWriteOpenLinks = encoder.shouldEncodeElementDefault(descriptor, 1)
    val localOpenLinks = value.openLinks
    if (shouldWriteOpenLinks || localOpenLinks != null) {
      encoder.encodeNullableSerializableElement(descriptor, 1, ScrollTarget.Companion.serializer(), localOpenLinks)
    }
    // value is written without a default check because it is the one required element.
    encoder.encodeStringElement(descriptor, 2, value.value)
    encoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
}
