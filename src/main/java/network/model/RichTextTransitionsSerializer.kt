/*
 * Converts RichTextTransitions to and from a structure of two optional elements, own as a
 * RichTextStyle and link as an InLineTextStyle. deserialize fills whichever elements the input
 * has, in fixed order when the format decodes sequentially and otherwise by index until the end
 * marker, then builds the object with absent ones null. serialize omits a null element unless the
 * format asks for defaults. Element numbers must agree across the descriptor, childSerializers and
 * both methods.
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

public object RichTextTransitionsSerializer : GeneratedSerializer<RichTextTransitions> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.RichTextTransitions", this, 2).apply {
    addElement("own", isOptional = true)
    // Neither element is required, so an empty structure decodes to RichTextTransitions(null,
    // null).
    addElement("link", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(RichTextStyleSerializer.nullable, InLineTextStyleSerializer.nullable)

  override fun deserialize(decoder: Decoder): RichTextTransitions {
    val dec = decoder.beginStructure(descriptor)
    var result: RichTextStyle? = null
    var result0: InLineTextStyle? = null
    // The sequential path reads both elements exactly once in declaration order, with no previous
    // value.
    if (dec.decodeSequentially()) {
      result = dec.decodeNullableSerializableElement(descriptor, 0, RichTextStyleSerializer, null)
      result0 = dec.decodeNullableSerializableElement(descriptor, 1, InLineTextStyleSerializer, null)
    } else {
      var flag = true
      while (flag) {
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> flag = false
          0 -> {
            result = dec.decodeNullableSerializableElement(descriptor, 0, RichTextStyleSerializer, result)
          }
          1 -> {
            // The earlier link value is passed along, so a duplicate key reaches
            // InLineTextStyleSerializer as its previousValue.
            result0 = dec.decodeNullableSerializableElement(descriptor, 1, InLineTextStyleSerializer, result0)
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dec.endStructure(descriptor)
    return RichTextTransitions(result, result0)
  }

  override fun serialize(encoder: Encoder, value: RichTextTransitions) {
    val output = encoder.beginStructure(descriptor)
    // When defaults are off and own is null, nothing is written for index 0; a non-null own is
    // always written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.own != null) output.encodeNullableSerializableElement(descriptor, 0, RichTextStyleSerializer, value.own)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.link != null) output.encodeNullableSerializableElement(descriptor, 1, InLineTextStyleSerializer, value.link)
    output.endStructure(descriptor)
  }
 }
