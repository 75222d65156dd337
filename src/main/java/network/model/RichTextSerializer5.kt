/*
 * Converts RichText5 to and from a one-element structure under the serial name RichText. Its only
 * element, node, is a RichTextModel parameterized with ElementSerializerSource2. Encoding first
 * lets BaseElement.writeSelf write into the open structure, then writes node at index 0. Decoding
 * reads node in either sequential or indexed mode and fails if node never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object RichTextSerializer5 : GeneratedSerializer<RichText5> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("RichText", RichTextSerializer5, 1).apply {
    addElement("node", false)
  }

  override fun serialize(encoder: Encoder, `value`: RichText5): Unit = encoder.encodeStructure(descriptor) {
    // properties of the parent type are written first
    BaseElement.writeSelf(value, this, descriptor)
    // The model serializer is built anew on each call from ElementSerializerSource2's serializer.
    // Both deserialize and childSerializers use the same composition, so all three must change
    // together.
    encodeSerializableElement(descriptor, 0, RichTextModel.serializer(ElementSerializerSource2.serializer()), value.node)
  }

  override fun deserialize(decoder: Decoder): RichText5 = decoder.decodeStructure(descriptor) {
    // There is only one element, so seen is simply set to 1 rather than combined with or.
    var seen = 0
    var node: RichTextModel<ElementSerializerSource2>? = null
    if (decodeSequentially()) {
      node = decodeSerializableElement(descriptor, 0,
          RichTextModel.serializer(ElementSerializerSource2.serializer()))
      seen = 1
    } else {
      while (true) {
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            node = decodeSerializableElement(descriptor, 0,
                RichTextModel.serializer(ElementSerializerSource2.serializer()), node)
            seen = 1
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    // node is required
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, descriptor)
    }
    // The missing-field check above ensures node was assigned, so the !! cannot fail here.
    RichText5(node!!)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextModel.serializer(ElementSerializerSource2.serializer()))
}
