/*
 * Converts StaticImage8 to and from a structure named "StaticImage" with one required element,
 * "node", which is a StaticImageModel over LayoutNode2. The deserializer accepts both sequential
 * and indexed decoders and tracks the element in a one-bit seen mask. After endStructure it raises
 * a missing-field error if node was never read. Encoding runs BaseSerialModel.writeSelf before
 * writing node.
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

public object StaticImageSerializer9 : GeneratedSerializer<StaticImage8> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticImage", this,
      1).apply {
    addElement("node", false)
  }

  /**
   * This must list the same StaticImageModel serializer that deserialize and serialize build,
   * since the descriptor takes element 0's description from here.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StaticImageModel.serializer(LayoutNode2.serializer()))

  public override fun deserialize(decoder: Decoder): StaticImage8 {
    val decoder1 = decoder.beginStructure(descriptor)
    var decode_input_iteration: Boolean = true
    var decode_input_index: Int = -1
    var decode_input_seen: Int = 0
    // This starts null and is set only by a decoded element 0. The mask, not this null, is what
    // signals absence.
    var `node$31`: StaticImageModel<LayoutNode2>?
    `node$31` = null
    if (decoder1.decodeSequentially()) {
      `node$31` = decoder1.decodeSerializableElement(descriptor, 0,
          StaticImageModel.serializer(LayoutNode2.serializer()))
      decode_input_seen = 1
    }
    else {
      while (decode_input_iteration) {
        decode_input_index = decoder1.decodeElementIndex(descriptor)
        // DECODE_DONE ends the loop and 0 reads node. Any other index throws UnknownFieldException
        // rather than being skipped.
        when (decode_input_index) {
          CompositeDecoder.DECODE_DONE -> decode_input_iteration = false
          0 -> {
            `node$31` = decoder1.decodeSerializableElement(descriptor, 0,
                StaticImageModel.serializer(LayoutNode2.serializer()))
            decode_input_seen = 1
          }
          else -> throw UnknownFieldException(decode_input_index)
        }
      }
    }
    decoder1.endStructure(descriptor)
    // "node" is a required element
    if ((decode_input_seen and 1) != 1) {
      throwMissingFieldException(decode_input_seen, 1, descriptor)
    }
    return StaticImage8(
        node = `node$31`!!
    )
  }

  public override fun serialize(encoder: Encoder, `value`: StaticImage8) {
    val encoder1 = encoder.beginStructure(descriptor)
    BaseSerialModel.writeSelf(`value`, encoder1, descriptor)
    encoder1.encodeSerializableElement(descriptor, 0, StaticImageModel.serializer(LayoutNode2.serializer()), `value`.node)
    encoder1.endStructure(descriptor)
  }
}
