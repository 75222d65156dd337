/*
 * Converts DataIcon2 to and from a structure named "DataIcon" with one required element, "node",
 * which holds a DataIconModel typed with Action2. Encoding lets ModelBase2.writeSelf write base
 * data first, then writes the node. Decoding reads the node either in one sequential step or
 * through an index loop. It then builds DataIcon2 and fails if the node never arrived.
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
public object DataIconSerializer2 : GeneratedSerializer<DataIcon2> {
  /**
   * The element count of 1 and the single addElement call must agree with the indices used below,
   * where only index 0 is valid.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("DataIcon", this, 1).apply {
      addElement("node", false)
  }

  public override fun serialize(encoder: Encoder, `value`: DataIcon2) {
      val compositeOutput = encoder.beginStructure(descriptor)
      // Runs before element 0, so anything ModelBase2 writes for the value comes ahead of the node
      // in the output.
      ModelBase2.writeSelf(value,compositeOutput, descriptor)
      compositeOutput.encodeSerializableElement(descriptor, 0, DataIconModel.serializer(Action2.serializer()), value.node)
      compositeOutput.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): DataIcon2 {
      var `local$node`: DataIconModel<Action2>? = null
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Sequential mode means the format delivers every element in declaration order, so element 0
      // is read once with no index lookup.
      if (compositeDecoder.decodeSequentially()) {
          `local$node` = compositeDecoder.decodeSerializableElement(descriptor, 0, DataIconModel.serializer(Action2.serializer()))
      }
      else {
          var done = false
          while(!done) {
              val index = compositeDecoder.decodeElementIndex(descriptor)
              when (index) {
                  DECODE_DONE -> done = true
                  // The current local is passed as the previous value, so a repeated "node" entry
                  // is decoded with the earlier result available; any index other than 0 or
                  // DECODE_DONE throws UnknownFieldException.
                  0 -> `local$node` = compositeDecoder.decodeSerializableElement(descriptor, 0, DataIconModel.serializer(Action2.serializer()), `local$node`)
                  else -> throw UnknownFieldException(index)
              }
          }
      }
      compositeDecoder.endStructure(descriptor)
      // A null here means "node" never appeared, and the exception reports the descriptor's serial
      // name "DataIcon".
      return DataIcon2( `local$node` ?: throw MissingFieldException("node", descriptor.serialName))
  }

  /**
   * Lists element serializers in descriptor index order, one entry for index 0.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DataIconModel.serializer(Action2.serializer()))

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
