/*
 * Reads and writes CloseButtonTransitions, whose single element own is an optional, nullable
 * CloseButtonStyles. Decoding stores own in a local and sets bit 0 of a mask only when the key
 * appears. An absent key leaves the bit clear, while an explicit null sets it. Encoding can leave
 * own out entirely.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder

internal object CloseButtonTransitionsSerializer : kotlinx.serialization.internal.GeneratedSerializer<CloseButtonTransitions> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.raltetia.network.model.CloseButtonTransitions", CloseButtonTransitionsSerializer, 1).apply {
        // true marks own as optional in the descriptor.
        addElement("own", true)
      }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(CloseButtonStyles.serializer().nullable)

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CloseButtonTransitions {
    val descriptor = descriptor

    decoder.beginStructure(descriptor).run {
      var seen0 = 0
      var local0: CloseButtonStyles? = null
      if (decodeSequentially()) {
        // Nullable decoding accepts an explicit null and stores it in local0.
        local0 = decodeNullableSerializableElement(descriptor, 0, CloseButtonStyles.serializer(),
            local0)
        seen0 = 1
      }
      else {
        var input = true
        while (input) {
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> input = false
            0 -> {
            local0 = decodeNullableSerializableElement(descriptor, 0, CloseButtonStyles.serializer(),
                local0)
            seen0 = seen0 or 1
          }
            else -> throw kotlinx.serialization.UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
      return CloseButtonTransitions(seen0, local0)
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: CloseButtonTransitions) {
    val descriptor = descriptor

    encoder.beginStructure(descriptor).run {
      val self = value
      // A null own is written only when the format asks for defaults. For example, with own = null
      // and defaults not requested, the object is written with no own key at all.
      if (shouldEncodeElementDefault(descriptor, 0) || self.own != null) {
        encodeNullableSerializableElement(descriptor, 0, CloseButtonStyles.serializer(), self.own)
      }
      endStructure(descriptor)
    }
  }
}
