/*
 * Reads and writes LayoutSchemaDomainStatePredicate, an object of three non-optional elements: key
 * (OfferComplete), condition (Comparison) and value (Int). Decoding fills one local per element
 * and ORs a distinct bit into seen0 for each (1, 2 and 4), then hands the mask and locals to the
 * constructor. Encoding writes the three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder

internal object LayoutSchemaDomainStatePredicateSerializer : kotlinx.serialization.internal.GeneratedSerializer<LayoutSchemaDomainStatePredicate> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.raltetia.network.model.LayoutSchemaDomainStatePredicate", LayoutSchemaDomainStatePredicateSerializer, 3).apply {
        addElement("key", false)
        addElement("condition", false)
        addElement("value", false)
      }

  /**
   * Serializers are listed in the same order as the element indexes 0, 1 and 2 declared above.
   */
  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(OfferComplete.Companion.serializer(), Comparison.Companion.serializer(),
      Int.serializer())

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LayoutSchemaDomainStatePredicate {
    val descriptor = descriptor

    // Each element owns one bit. With all three present, seen0 is 1|2|4 = 7, while input holding
    // only key and value gives 5, leaving the condition bit clear.
    var seen0 = 0
    var local0: OfferComplete? = null
    var local1: Comparison? = null
    decoder.beginStructure(descriptor).run {
      var local2: Int = 0
      if (decodeSequentially()) {
        local0 = decodeSerializableElement(descriptor, 0, OfferComplete.Companion.serializer(), local0)
        seen0 = seen0 or 1
        local1 = decodeSerializableElement(descriptor, 1, Comparison.Companion.serializer(), local1)
        seen0 = seen0 or 2
        local2 = decodeIntElement(descriptor, 2)
        seen0 = seen0 or 4
      }
      else {
        var input = true
        while (input) {
          // Elements may arrive in any order here. Each index is matched to its own local and bit,
          // and an index outside 0..2 throws UnknownFieldException.
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> input = false
            0 -> {
            local0 = decodeSerializableElement(descriptor, 0, OfferComplete.Companion.serializer(), local0)
            seen0 = seen0 or 1
          }
            1 -> {
            local1 = decodeSerializableElement(descriptor, 1, Comparison.Companion.serializer(), local1)
            seen0 = seen0 or 2
          }
            2 -> {
            local2 = decodeIntElement(descriptor, 2)
            seen0 = seen0 or 4
          }
            else -> throw kotlinx.serialization.UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
      return LayoutSchemaDomainStatePredicate(seen0, local0, local1, local2)
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: LayoutSchemaDomainStatePredicate) {
    val descriptor = descriptor

    encoder.beginStructure(descriptor).run {
      val self = value
      encodeSerializableElement(descriptor, 0, OfferComplete.Companion.serializer(),
          self.key)
      encodeSerializableElement(descriptor, 1, Comparison.Companion.serializer(),
          self.condition)
      // value is written as a primitive Int element, not through a nested serializer.
      encodeIntElement(descriptor, 2, self.value)
      endStructure(descriptor)
    }
  }
}
