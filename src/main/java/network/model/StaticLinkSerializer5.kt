/*
 * Turns StaticLinkWrapper into a one-element structure named "StaticLink" and back. Writing lets
 * BaseElement.writeSelf emit the inherited properties, then writes element 0, node, with a
 * StaticLinkNode serializer parameterized by the Element and LayoutNode2 serializers. Reading
 * follows either the in-order path or an index loop until DECODE_DONE, then passes a seen mask
 * with the node to StaticLinkWrapper's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StaticLinkSerializer5: GeneratedSerializer<StaticLinkWrapper> {
  override val descriptor: PluginGeneratedSerialDescriptor

  init {
    descriptor = PluginGeneratedSerialDescriptor("StaticLink",
        StaticLinkSerializer5, 1)
    // false records node as required in the descriptor.
    descriptor.addElement(StaticLinkWrapper::node.name, false)
  }

  /**
   * Lists the same node serializer that serialize and deserialize use for index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StaticLinkNode.serializer(Element.serializer(),
      LayoutNode2.serializer()))

  override fun serialize(encoder: Encoder, `value`: StaticLinkWrapper) {
    val output = encoder.beginStructure(descriptor)
    // The inherited part is written before this class's own element
    BaseElement.writeSelf(value, output, descriptor)
    output.encodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(Element.serializer(),
        LayoutNode2.serializer()), value.node)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): StaticLinkWrapper {
    val input = decoder.beginStructure(descriptor)
    var nodeSeen = false
    var node: StaticLinkNode<Element, LayoutNode2>? = null
    var sequential = input.decodeSequentially()
    if (sequential) {
      node = input.decodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(Element.serializer(),
          LayoutNode2.serializer()))
      nodeSeen = true
    } else {
      loopLabel@ while (true) {
        // An index other than 0 or DECODE_DONE throws UnknownFieldException.
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> {
            break@loopLabel
          }
          0 -> {
            node = input.decodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(Element.serializer(),
                LayoutNode2.serializer()), node)
            nodeSeen = true
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure runs only after the loop has ended, closing the structure opened above.
    input.endStructure(descriptor)
    // seen0 is 1 if node was decoded and 0 otherwise; with 0, node is passed as null.
    var result = StaticLinkWrapper(
      seen0 = if (nodeSeen) 1 else 0,
      node = node
    )
    return result
  }
}
