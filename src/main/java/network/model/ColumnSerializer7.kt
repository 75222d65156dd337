/*
 * Converts Column6 to and from a structure named "Column" holding one required element, "node",
 * which is a ColumnModel parameterized by ModelBase2 and Action2. The element serializer is built
 * anew from ModelBase2.serializer() and Action2.serializer() in childSerializers, deserialize and
 * serialize, so those three places must change together. Decoding collects node through a seen
 * mask and fails if it is absent. Encoding runs NodeBase.`write$Self` first and then writes node.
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

internal object ColumnSerializer7 : GeneratedSerializer<Column6> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Column", this,
      1).apply {
    addElement("node", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ColumnModel.serializer(
      ModelBase2.serializer(), Action2.serializer()))

  public override fun deserialize(decoder: Decoder): Column6 {
    val decoder1 = decoder.beginStructure(descriptor)
    var decode_input_iteration: Boolean = true
    var decode_input_index: Int = -1
    var decode_input_seen: Int = 0
    var `node$31`: ColumnModel<ModelBase2, Action2>?
    `node$31` = null
    // When the decoder reports sequential order, element 0 is read once with no index lookup.
    if (decoder1.decodeSequentially()) {
      `node$31` = decoder1.decodeSerializableElement(descriptor, 0,
          ColumnModel.serializer(ModelBase2.serializer(), Action2.serializer()))
      decode_input_seen = 1
    }
    else {
      while (decode_input_iteration) {
        // Otherwise indices are pulled until DECODE_DONE. Index 0 fills node, and a second 0
        // overwrites it, while any other index, such as 1, throws UnknownFieldException.
        decode_input_index = decoder1.decodeElementIndex(descriptor)
        when (decode_input_index) {
          CompositeDecoder.DECODE_DONE -> decode_input_iteration = false
          0 -> {
            `node$31` = decoder1.decodeSerializableElement(descriptor, 0,
                ColumnModel.serializer(ModelBase2.serializer(), Action2.serializer()))
            decode_input_seen = 1
          }
          else -> throw UnknownFieldException(decode_input_index)
        }
      }
    }
    decoder1.endStructure(descriptor)
    // "node" is a required element
    if ((decode_input_seen and 1) != 1) {
      // An input with no "node" leaves the mask at 0, so decoding ends here. The !! below is only
      // reached after node was set.
      throwMissingFieldException(decode_input_seen, 1, descriptor)
    }
    return Column6(
        node = `node$31`!!
    )
  }

  public override fun serialize(encoder: Encoder, `value`: Column6) {
    val encoder1 = encoder.beginStructure(descriptor)
    NodeBase.`write$Self`(`value`, encoder1, descriptor)
    encoder1.encodeSerializableElement(descriptor, 0, ColumnModel.serializer(ModelBase2.serializer(),
        Action2.serializer()), `value`.node)
    encoder1.endStructure(descriptor)
  }
}
