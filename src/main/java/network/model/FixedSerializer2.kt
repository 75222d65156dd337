/*
 * Converts FixedLength to and from a structure named "fixed" that holds a single required Float
 * element, value. Both directions open a structure, handle element 0 and close it, and reading
 * passes a seen flag to FixedLength's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FixedSerializer2: GeneratedSerializer<FixedLength> {
  override val descriptor: PluginGeneratedSerialDescriptor

  init {
    descriptor = PluginGeneratedSerialDescriptor("fixed",
        FixedSerializer2, 1)
    descriptor.addElement(FixedLength::value.name, false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FloatSerializer)

  override fun serialize(encoder: Encoder, `value`: FixedLength) {
    val output = encoder.beginStructure(descriptor)
    // A primitive Float needs no null check, so value is always written.
    output.encodeFloatElement(descriptor, 0, value.value)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FixedLength {
    val input = decoder.beginStructure(descriptor)
    var valueSeen = false
    // 0.0F is only a placeholder: if value never arrives, the constructor still gets 0.0F, but
    // with a seen mask of 0.
    var `value` = 0.0F
    var sequential = input.decodeSequentially()
    if (sequential) {
      `value` = input.decodeFloatElement(descriptor, 0)
      valueSeen = true
    } else {
      loopLabel@ while (true) {
        // Any index other than 0 or DECODE_DONE raises UnknownFieldException.
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> {
            break@loopLabel
          }
          0 -> {
            `value` = input.decodeFloatElement(descriptor, 0)
            valueSeen = true
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // The first, positional argument is the seen mask, which is 1 when value was read.
    var result = FixedLength(
      if (valueSeen) 1 else 0,
      `value`
    )
    return result
  }
}
