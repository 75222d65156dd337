/*
 * Reads and writes PositionPredicate as a two-field structure: condition, a Comparison, then
 * value, a String, and both are required. Deserialize reads the fields in index order when the
 * decoder decodes sequentially. Otherwise it accepts them in any order the format reports them. In
 * both cases it tracks which fields arrived in a bit mask before building the object. Serialize
 * always writes both fields in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object PositionPredicateSerializer : GeneratedSerializer<PositionPredicate> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.raltetia.network.model.PositionPredicate", this, 2).apply {
        addElement("condition", false)
        addElement("value", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Comparison.Companion.serializer(), String.serializer(),)

  override fun deserialize(decoder: Decoder): PositionPredicate {
    val composite = decoder.beginStructure(descriptor)
    var condition: Comparison? = null
    var value: String? = null
    // Bit 0 marks condition and bit 1 marks value. For example, if only value is present then seen
    // = 2, and 2 and 3 is 2, not 3, so decoding fails.
    var seen = 0
    if (composite.decodeSequentially()) {
      condition = composite.decodeSerializableElement(descriptor, 0, Comparison.Companion.serializer(), condition)
      value = composite.decodeStringElement(descriptor, 1)
      seen = 3
    } else {
      loop@ while (true) {
        when (val i = composite.decodeElementIndex(descriptor)) {
          0 -> {
            condition = composite.decodeSerializableElement(descriptor, i, Comparison.Companion.serializer(), condition)
            seen = seen or 1
          }
          1 -> {
            value = composite.decodeStringElement(descriptor, i)
            seen = seen or 2
          }
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(i)
        }
      }
    }

    composite.endStructure(descriptor)
    // This check runs after endStructure, so the whole structure is consumed before any missing
    // required field is reported. Once both bits are set, the !! below cannot throw.
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    return PositionPredicate(condition!!, value!!)
  }

  override fun serialize(encoder: Encoder, value: PositionPredicate) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, Comparison.Companion.serializer(), value.`condition`)
    composite.encodeStringElement(descriptor, 1, value.`value`)
    composite.endStructure(descriptor)
  }
}
