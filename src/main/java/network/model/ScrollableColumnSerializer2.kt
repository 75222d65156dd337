/*
 * Reads and writes ScrollableColumn3 as an object with one non-optional element, node, a
 * ScrollableColumnModel whose serializer is built from the CreativeNode and StyleNode serializers.
 * Decoding stores node in a local and sets a seen bitmask before constructing the value. Encoding
 * first calls CreativeNode.writeSelf with the same encoder and descriptor, then writes node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.encoding.CompositeDecoder

internal object ScrollableColumnSerializer2 : kotlinx.serialization.internal.GeneratedSerializer<ScrollableColumn3> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ScrollableColumn",
          ScrollableColumnSerializer2, 1).apply {
        addElement("node", false)
      }

  /**
   * The same serializer composition is repeated in every read and write below, so a change to the
   * type arguments has to be made in each place.
   */
  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(ScrollableColumnModel.serializer(CreativeNode.serializer(),
      StyleNode.serializer()))

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ScrollableColumn3 {
    val descriptor = descriptor

    decoder.beginStructure(descriptor).run {
      var seen0 = 0
      var local0: ScrollableColumnModel<CreativeNode, StyleNode>? = null
      if (decodeSequentially()) {
        local0 = decodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(CreativeNode.serializer(),
            StyleNode.serializer()), local0)
        seen0 = 1
      }
      else {
        var input = true
        while (input) {
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> input = false
            0 -> {
            local0 = decodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(CreativeNode.serializer(),
                StyleNode.serializer()), local0)
            seen0 = seen0 or 1
          }
            else -> throw kotlinx.serialization.UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
      return ScrollableColumn3(seen0, local0)
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: ScrollableColumn3) {
    val descriptor = descriptor

    encoder.beginStructure(descriptor).run {
      val self = value
      // Runs before node is encoded, within the same structure and descriptor.
      CreativeNode.writeSelf(value, this, descriptor)
      encodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(CreativeNode.serializer(),
          StyleNode.serializer()), self.node)
      endStructure(descriptor)
    }
  }
}
