/*
 * Turns CloseButton5 into a one-element structure named "CloseButton" and back. Writing lets
 * CloseButtonParent.`write$Self` emit the inherited properties, then writes element 0, node,
 * through a CloseButtonModel serializer built from the SealedNodeBase and Action2 serializers.
 * Reading takes either the in-order path or an index loop, records whether node arrived, and
 * passes that flag as a bitmask to CloseButton5's constructor.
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

public object CloseButtonSerializer3: GeneratedSerializer<CloseButton5> {
  override val descriptor: PluginGeneratedSerialDescriptor

  init {
    descriptor = PluginGeneratedSerialDescriptor("CloseButton",
        CloseButtonSerializer3, 1)
    // false marks node as a required element in the descriptor.
    descriptor.addElement(CloseButton5::node.name, false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CloseButtonModel.serializer(SealedNodeBase.serializer(),
      Action2.serializer()))

  override fun serialize(encoder: Encoder, `value`: CloseButton5) {
    val output = encoder.beginStructure(descriptor)
    // The inherited part is written before this class's own element
    CloseButtonParent.`write$Self`(value, output, descriptor)
    output.encodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(SealedNodeBase.serializer(),
        Action2.serializer()), value.node)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): CloseButton5 {
    val input = decoder.beginStructure(descriptor)
    var nodeSeen = false
    var node: CloseButtonModel<SealedNodeBase, Action2>? = null
    // When the decoder promises complete, in-order input, node is read once without asking for
    // indices.
    var sequential = input.decodeSequentially()
    if (sequential) {
      node = input.decodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(SealedNodeBase.serializer(),
          Action2.serializer()))
      nodeSeen = true
    } else {
      loopLabel@ while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> {
            break@loopLabel
          }
          0 -> {
            // Passing the earlier node as the old value lets a repeated index 0 be decoded against
            // it instead of starting fresh.
            node = input.decodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(SealedNodeBase.serializer(),
                Action2.serializer()), node)
            nodeSeen = true
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // Bit 0 of seen0 tells whether node was read: 1 when present, 0 when absent, in which case
    // node is still null.
    var result = CloseButton5(
      seen0 = if (nodeSeen) 1 else 0,
      node = node
    )
    return result
  }
}
