/*
 * Encodes and decodes OneByOneDistribution2, a wrapper holding one required node element of type
 * OneByOneDistributionModel<ElementSerializerSource2>. The node serializer is rebuilt from
 * ElementSerializerSource2's serializer at each use. Decoding records in bit 0 of bitMask0 whether
 * node arrived and rejects input without it. Encoding calls BaseSerialModel.writeSelf before
 * writing node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object OneByOneDistributionSerializer2 : GeneratedSerializer<OneByOneDistribution2> {
  /**
   * false marks node as required, which is what lets throwMissingFieldException name it when bit 0
   * stays clear.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("OneByOneDistribution", this, 1).apply {
    addElement("node", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(OneByOneDistributionModel.serializer(ElementSerializerSource2.serializer()))

  override fun deserialize(decoder: Decoder): OneByOneDistribution2 {
    val decoder = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var value: OneByOneDistributionModel<ElementSerializerSource2>? = null
    var decoding = true
    if (decoder.decodeSequentially()) {
      bitMask0 = bitMask0 or 1
      value = decoder.decodeSerializableElement(descriptor, 0, OneByOneDistributionModel.serializer(ElementSerializerSource2.serializer()), null)
    } else {
      while (decoding) {
        when (val index = decoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            bitMask0 = bitMask0 or 1
            value = decoder.decodeSerializableElement(descriptor, 0, OneByOneDistributionModel.serializer(ElementSerializerSource2.serializer()), value)
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    decoder.endStructure(descriptor)

    // "node" is required
    if (1 != (bitMask0 and 1)) {
      throwMissingFieldException(bitMask0, 1, descriptor)
    }
    val self = OneByOneDistribution2(value!!)
    return self
  }


  override fun serialize(encoder: Encoder, value: OneByOneDistribution2) {
    val encoder = encoder.beginStructure(descriptor)
    // This call runs inside the structure before element 0, so whatever it writes comes ahead of
    // node.
    BaseSerialModel.writeSelf(value, encoder, descriptor)
    val self = value
    encoder.encodeSerializableElement(descriptor, 0, OneByOneDistributionModel.serializer(ElementSerializerSource2.serializer()), self.node)
    encoder.endStructure(descriptor)
  }

}
