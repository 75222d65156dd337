/*
 * Reads and writes FadeInOutTransitionSettings as an object with one Int element, duration, marked
 * non-optional. Decoding reads the Int into a local and sets bit 0 of a mask when it appears, then
 * passes both to the constructor. Encoding writes duration as a primitive Int element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder

internal object FadeInOutTransitionSettingsSerializer : kotlinx.serialization.internal.GeneratedSerializer<FadeInOutTransitionSettings> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.raltetia.network.model.FadeInOutTransitionSettings", FadeInOutTransitionSettingsSerializer, 1).apply {
        addElement("duration", false)
      }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Int.serializer())

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FadeInOutTransitionSettings {
    val descriptor = descriptor

    // Starts at 0 only as a placeholder. If duration never appears, the mask stays 0, so this 0
    // does not mean a zero duration was read.
    var local0: Int = 0
    var seen0 = 0
    decoder.beginStructure(descriptor).run {
      // Sequential formats give the element in order, so it is read once without asking for an
      // index.
      if (decodeSequentially()) {
        local0 = decodeIntElement(descriptor, 0)
        seen0 = 1
      }
      else {
        var input = true
        while (input) {
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> input = false
            0 -> {
            local0 = decodeIntElement(descriptor, 0)
            seen0 = seen0 or 1
          }
            else -> throw kotlinx.serialization.UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
      return FadeInOutTransitionSettings(seen0, local0)
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: FadeInOutTransitionSettings) {
    val descriptor = descriptor

    encoder.beginStructure(descriptor).run {
      val self = value
      encodeIntElement(descriptor, 0, self.duration)
      endStructure(descriptor)
    }
  }
}
