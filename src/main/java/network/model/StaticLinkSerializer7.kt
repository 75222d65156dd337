/*
 * Reads and writes StaticLink6 under the serial name "StaticLink" as a one-element structure
 * holding a required "node": a StaticLinkNode parameterised by Element and LayoutNode2. The node
 * serializer is rebuilt from Element.serializer() and LayoutNode2.serializer() at each use. The
 * child list, both decode paths and encoding must therefore name the same pair of type arguments.
 * Decoding sets bit 0 of a mask when node is read and fails through throwMissingFieldException if
 * it was never seen. Encoding lets BaseSerialModel.writeSelf write first, then the node at index
 * 0.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object StaticLinkSerializer7 : GeneratedSerializer<StaticLink6> {
  /**
   * The descriptor is named StaticLink rather than after the Kotlin class name StaticLink6.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("StaticLink", this, 1).apply {
        addElement("node", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          StaticLinkNode.serializer(
              Element.serializer(),
              LayoutNode2.serializer(),
          ),
      )

  override fun deserialize(decoder: Decoder): StaticLink6 = decoder.decodeStructure(descriptor) {
    var shouldDecodeElementIndex = true
    var bitField0 = 0

    var node: StaticLinkNode<Element, LayoutNode2>? = null

    // In sequential mode index 0 is read directly, since the format promises elements in
    // descriptor order.
    if (decodeSequentially()) {
      node = decodeSerializableElement(
          descriptor,
          0,
          StaticLinkNode.serializer(
              Element.serializer(),
              LayoutNode2.serializer(),
          ),
          null,
      )
      bitField0 = bitField0 or (1 shl 0)
    } else {
      while (shouldDecodeElementIndex) {
        when (val elemIndex = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecodeElementIndex = false
          0 -> {
            // If the node key repeats, the value read earlier is handed back to the decoder as the
            // previous value.
            node = decodeSerializableElement(
                descriptor,
                0,
                StaticLinkNode.serializer(
                    Element.serializer(),
                    LayoutNode2.serializer(),
                ),
                node,
            )
            bitField0 = bitField0 or (1 shl 0)
          }
          else -> throw UnknownFieldException(elemIndex)
        }
      }
    }
    // The required "node" element must have been read.
    if ((bitField0 and 1) != 1) {
      throwMissingFieldException(bitField0, 1, descriptor)
    }
    StaticLink6(
        node = node!!,
    )
  }

  override fun serialize(
      encoder: Encoder,
      value: StaticLink6,
  ) = encoder.encodeStructure(descriptor) {
    // This runs before the node is written, so whatever BaseSerialModel.writeSelf emits comes
    // first in the structure.
    BaseSerialModel.writeSelf(value, this, descriptor)

    encodeSerializableElement(
        descriptor = descriptor,
        index = 0,
        serializer = StaticLinkNode.serializer(
            Element.serializer(),
            LayoutNode2.serializer(),
        ),
        value = value.node,
    )
  }
}
