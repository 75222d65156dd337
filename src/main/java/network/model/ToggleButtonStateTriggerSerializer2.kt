/*
 * Encodes ToggleButtonStateTrigger2 as a structure with one required element, node, a NodeWrapper
 * over SealedNodeBase and Action2. deserialize records in a bit mask whether node was read and
 * throws when it was not; serialize calls NodeBase.writeSelf with the open encoder before writing
 * node. childSerializers, both decode paths and serialize each build the same NodeWrapper
 * serializer, so changing its type arguments means changing all four.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object ToggleButtonStateTriggerSerializer2 : GeneratedSerializer<ToggleButtonStateTrigger2> {
  /**
   * One non-optional element, so node must be present in every input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this, 1).apply {
    addElement("node", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(NodeWrapper.serializer(
    SealedNodeBase.serializer(),
    Action2.serializer()
  ))

  override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger2 {
    val dec = decoder.beginStructure(descriptor)
    // Bit 0 records node; an input without node leaves seen at 0, and the check below throws
    // MissingFieldException for node.
    var seen = 0
    var result: NodeWrapper<SealedNodeBase, Action2>? = null
    if (dec.decodeSequentially()) {
      result = dec.decodeSerializableElement(descriptor, 0,
          NodeWrapper.serializer(
      SealedNodeBase.serializer(),
      Action2.serializer()
    ), null)
      // Sequential formats always supply node, so the bit is set directly.
      seen = 1
    } else {
      var flag = true
      while (flag) {
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> flag = false
          0 -> {
            // The previous result is passed on, so a repeated node key reaches the NodeWrapper
            // serializer with the earlier value.
            result = dec.decodeSerializableElement(descriptor, 0,
                NodeWrapper.serializer(
        SealedNodeBase.serializer(),
        Action2.serializer()
      ), result)
            seen = 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dec.endStructure(descriptor)
    // "node" is a required element
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    // The cast follows the mask check, so result was set by decoding node.
    return ToggleButtonStateTrigger2(result as NodeWrapper<SealedNodeBase, Action2>)
  }

  override fun serialize(encoder: Encoder, value: ToggleButtonStateTrigger2) {
    val output = encoder.beginStructure(descriptor)
    // Runs before node is encoded, with the same descriptor, so anything it writes precedes node.
    NodeBase.writeSelf(value, output, descriptor)
    output.encodeSerializableElement(descriptor, 0, NodeWrapper.serializer(
    SealedNodeBase.serializer(),
    Action2.serializer()
), value.node)
    output.endStructure(descriptor)
  }
 }
