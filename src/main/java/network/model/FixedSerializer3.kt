/*
 * Serializes FixedSize2 as a structure named fixed that holds one required float element, value.
 * Decoding reads that float either sequentially or by index, then constructs FixedSize2 with the
 * literal 1 as its first argument. Encoding writes only the float, so the leading argument is
 * never present in the output.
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FixedSerializer3 : GeneratedSerializer<FixedSize2> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("fixed", this, 1).apply {
        addElement("value", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FloatSerializer)

  override fun deserialize(decoder: Decoder): FixedSize2 = decoder.decodeStructure(descriptor) {
    var value: Float? = null

    if (decodeSequentially()) { // sequential decoding protocol
      value = decodeFloatElement(descriptor, 0)
    } else {
      // Indexed decoding loops until DECODE_DONE. A repeated value element overwrites the earlier
      // one, and any other index throws UnknownFieldException.
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> value = decodeFloatElement(descriptor, 0)

          CompositeDecoder.DECODE_DONE -> break

          else -> throw UnknownFieldException(index)
        }
      }
    }

    FixedSize2(1, value!!)
  }

  /**
   * Only value.value is written under index 0, and decoding supplies the leading 1 itself.
   */
  override fun serialize(encoder: Encoder, value: FixedSize2) {
    val output = encoder.beginStructure(descriptor)

    output.encodeFloatElement(descriptor, 0, value.value)

    output.endStructure(descriptor)
  }
}
