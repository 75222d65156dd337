/*
 * Reads and writes StaticImageNode as a structure named "StaticImage" with one required element,
 * node, which holds a StaticImageModel parameterized by ElementSerializerSource2. Decoding fills
 * node through a single cached serializer and fails if node never arrives. Encoding first passes
 * the open structure to BaseElement.writeSelf and then writes node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object StaticImageSerializer7 : GeneratedSerializer<StaticImageNode> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("StaticImage", this, 1).apply {
        addElement("node", false)
      }

  /**
   * Built once when the object is initialized, and shared by childSerializers, deserialize and
   * serialize.
   */
  private val nodeSerializer = StaticImageModel.serializer(ElementSerializerSource2.serializer(),)

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(nodeSerializer)

  override fun deserialize(decoder: Decoder): StaticImageNode {
    val composite = decoder.beginStructure(descriptor)
    var node: StaticImageModel<ElementSerializerSource2>? = null
    // Bit 0 records that node was read; a structure with no node leaves seen at 0, and decoding
    // then throws.
    var seen = 0
    if (composite.decodeSequentially()) {
      node = composite.decodeSerializableElement(descriptor, 0, nodeSerializer, node)
      seen = 1
    } else {
      loop@ while (true) {
        when (val i = composite.decodeElementIndex(descriptor)) {
          0 -> {
            node = composite.decodeSerializableElement(descriptor, i, nodeSerializer, node)
            seen = seen or 1
          }
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(i)
        }
      }
    }

    composite.endStructure(descriptor)
    // The check follows endStructure, so the input is fully consumed before a missing node is
    // reported.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return StaticImageNode(node!!)
  }

  override fun serialize(encoder: Encoder, value: StaticImageNode) {
    val composite = encoder.beginStructure(descriptor)
    // This call runs before element 0 is written, using the same composite encoder and descriptor.
    BaseElement.writeSelf(value, composite, descriptor)
    composite.encodeSerializableElement(descriptor, 0, nodeSerializer, value.node)
    composite.endStructure(descriptor)
  }
}
