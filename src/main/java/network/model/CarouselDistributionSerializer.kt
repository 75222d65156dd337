/*
 * Reads and writes a CarouselDistribution as an object with one element, node, whose value goes
 * through a nested CarouselDistributionModel serializer built from the ElementSerializerSource2
 * serializer. Decoding keeps node in a local and records in a bitmask whether it was read, then
 * builds the value from both. Encoding writes node inside one structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.encoding.CompositeDecoder

internal object CarouselDistributionSerializer : kotlinx.serialization.internal.GeneratedSerializer<CarouselDistribution> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("CarouselDistribution",
          CarouselDistributionSerializer, 1).apply {
        // false marks node as non-optional in the descriptor.
        addElement("node", false)
      }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(CarouselDistributionModel.serializer(ElementSerializerSource2.serializer()))

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CarouselDistribution {
    val descriptor = descriptor

    decoder.beginStructure(descriptor).run {
      var seen0 = 0
      var local0: CarouselDistributionModel<ElementSerializerSource2>? = null
      // When the format promises every element in index order, node is read directly. Otherwise
      // indexes are read until DECODE_DONE, and any index other than 0 throws
      // UnknownFieldException.
      if (decodeSequentially()) {
        local0 = decodeSerializableElement(descriptor, 0, CarouselDistributionModel.serializer(ElementSerializerSource2.serializer()), local0)
        seen0 = 1
      }
      else {
        var input = true
        while (input) {
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> input = false
            0 -> {
            local0 = decodeSerializableElement(descriptor, 0, CarouselDistributionModel.serializer(ElementSerializerSource2.serializer()), local0)
            seen0 = seen0 or 1
          }
            else -> throw kotlinx.serialization.UnknownFieldException(index)
          }
        }
      }
      // Runs after the last read so the format can close the structure before the value is built.
      endStructure(descriptor)
      return CarouselDistribution(seen0, local0)
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: CarouselDistribution) {
    val descriptor = descriptor

    encoder.beginStructure(descriptor).run {
      val self = value
      // ModelBase.write has an empty body, so node is the only thing that reaches the output.
      ModelBase.write(value, this, descriptor)
      encodeSerializableElement(descriptor, 0, CarouselDistributionModel.serializer(ElementSerializerSource2.serializer()), self.node)
      endStructure(descriptor)
    }
  }
}
