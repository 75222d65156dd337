/*
 * Reads and writes WhenNode as a structure named "When" with one required element, node, a
 * WhenModel parameterized by OuterLayoutChildren and ElementSerializerSource2. Decoding stores
 * node in a nullable local, records its arrival in a bit mask and checks the mask after
 * endStructure. Encoding passes the open structure to BottomSheetNodeWriter.writeSelf before
 * writing node.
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

internal object WhenSerializer5 : GeneratedSerializer<WhenNode> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("When", this, 1).apply {
        addElement("node", false)
      }

  /**
   * Built once from the serializers of both type arguments and reused on every call.
   */
  private val nodeSerializer =
      WhenModel.serializer(
          OuterLayoutChildren.serializer(), ElementSerializerSource2.serializer(),
      )

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(nodeSerializer)

  override fun deserialize(decoder: Decoder): WhenNode {
    val composite = decoder.beginStructure(descriptor)
    var node: WhenModel<OuterLayoutChildren, ElementSerializerSource2>? = null
    var seen = 0
    if (composite.decodeSequentially()) {
      node = composite.decodeSerializableElement(descriptor, 0, nodeSerializer, node)
      seen = 1
    } else {
      // A flag ends the loop instead of a labeled break: DECODE_DONE clears it, and any other
      // unknown index throws.
      var loop = true
      while (loop) {
        when (val i = composite.decodeElementIndex(descriptor)) {
          0 -> {
            node = composite.decodeSerializableElement(descriptor, i, nodeSerializer, node)
            seen = seen or 1
          }
          CompositeDecoder.DECODE_DONE -> loop = false
          else -> throw UnknownFieldException(i)
        }
      }
    }

    composite.endStructure(descriptor)
    // seen is 1 only if index 0 arrived at least once; otherwise throwMissingFieldException
    // reports node as missing.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return WhenNode(node!!)
  }

  override fun serialize(encoder: Encoder, value: WhenNode) {
    val composite = encoder.beginStructure(descriptor)
    BottomSheetNodeWriter.writeSelf(value, composite, descriptor)
    composite.encodeSerializableElement(descriptor, 0, nodeSerializer, value.node)
    composite.endStructure(descriptor)
  }
}
