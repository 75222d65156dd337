/*
 * Reads and writes a NetworkCreativeLink as a structure with two required string elements: url at
 * index 0 and title at index 1. The descriptor is built once in init and fixes those indices and
 * the serial name. childSerializers reports a string serializer for each slot. Decoding takes a
 * fixed-order path when the decoder allows it. Otherwise it loops over element indices in any
 * order and checks a bitmask to confirm both fields arrived before it builds the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object NetworkCreativeLinkSerializer : GeneratedSerializer<NetworkCreativeLink> {
  override val descriptor: SerialDescriptor

  init {
    val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkCreativeLink", NetworkCreativeLinkSerializer, 2)
    serialDesc.addElement("url", false)
    serialDesc.addElement("title", false)
    descriptor = serialDesc
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): NetworkCreativeLink {
    val input = decoder.beginStructure(descriptor)
    // Sequential decoders deliver elements in descriptor order, so both strings are read directly
    // with no presence check.
    if (input.decodeSequentially()) {
      val url = input.decodeStringElement(descriptor, 0)
      val title = input.decodeStringElement(descriptor, 1)
      input.endStructure(descriptor)
      return NetworkCreativeLink(url = url, title = title)
    }
    var url: String? = null
    var title: String? = null
    // Bit 0 marks "url" as read, bit 1 marks "title"
    var seen = 0
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          url = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          title = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        else -> {
          // Any index above 1 is rejected rather than skipped.
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // Mask 3 needs both bits set. For example, input with only url leaves seen = 1, and 1 and 3 is
    // 1, so the missing title is reported.
    if ((seen and 3) != 3) {
      throwMissingFieldException(seen, 3, descriptor)
    }
    return NetworkCreativeLink(url = url as String, title = title as String)
  }

  override fun serialize(encoder: Encoder, value: NetworkCreativeLink) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.url)
    output.encodeStringElement(descriptor, 1, value.title)
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
