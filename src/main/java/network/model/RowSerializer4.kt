/*
 * Converts Row4 to and from a structure named "Row" with one required element, "node". That
 * element holds a RowModel built from serializers for SealedNodeBase children and Action2.
 * Encoding first lets SealedNodeBase.writeSelf write base data for the value, then writes the node
 * and closes the structure. Decoding takes the node in one sequential read or through an index
 * loop ending at DECODE_DONE. It then constructs Row4, throwing MissingFieldException named after
 * "Row" if the node was never seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object RowSerializer4 : GeneratedSerializer<Row4> {
  /**
   * The single required element here fixes index 0 as the only index accepted by deserialize.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Row", this, 1).apply {
      addElement("node", false)
  }

  public override fun serialize(encoder: Encoder, `value`: Row4) {
      val compositeOutput = encoder.beginStructure(descriptor)
      // Called before element 0, so the base data from SealedNodeBase comes first in the encoded
      // structure.
      SealedNodeBase.writeSelf(value,compositeOutput, descriptor)
      // The RowModel serializer is built from the two type-argument serializers, SealedNodeBase
      // for children and Action2.
      compositeOutput.encodeSerializableElement(descriptor, 0, RowModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
      compositeOutput.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): Row4 {
      var `local$node`: RowModel<SealedNodeBase, Action2>? = null
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Sequential formats supply every element in order, so element 0 is read directly.
      if (compositeDecoder.decodeSequentially()) {
          `local$node` = compositeDecoder.decodeSerializableElement(descriptor, 0, RowModel.serializer(SealedNodeBase.serializer(), Action2.serializer()))
      }
      else {
          var done = false
          while(!done) {
              val index = compositeDecoder.decodeElementIndex(descriptor)
              when (index) {
                  DECODE_DONE -> done = true
                  // The previous local is passed back in, so a duplicate "node" decodes with the
                  // earlier value; unknown indices throw UnknownFieldException.
                  0 -> `local$node` = compositeDecoder.decodeSerializableElement(descriptor, 0, RowModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), `local$node`)
                  else -> throw UnknownFieldException(index)
              }
          }
      }
      compositeDecoder.endStructure(descriptor)
      // If no index 0 arrived the local is still null, and the exception names "node" within
      // "Row".
      return Row4( `local$node` ?: throw MissingFieldException("node", descriptor.serialName))
  }

  /**
   * The same RowModel serializer used for element 0, listed in index order.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RowModel.serializer(SealedNodeBase.serializer(), Action2.serializer()))

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
