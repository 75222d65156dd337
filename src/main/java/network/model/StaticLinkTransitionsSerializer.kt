/*
 * Reads and writes a StaticLinkTransitions whose only element, own, is an optional nullable
 * StaticLinkStyles. Decoding takes the sequential path when supported and otherwise loops over
 * element indices, rejecting any index other than 0. No presence mask is kept because the single
 * field may be missing, and then own stays null. Encoding writes own only when it is non-null or
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object StaticLinkTransitionsSerializer : GeneratedSerializer<StaticLinkTransitions> {
  override val descriptor: SerialDescriptor

  init {
    val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticLinkTransitions", StaticLinkTransitionsSerializer, 1)
    serialDesc.addElement("own", true)
    descriptor = serialDesc
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StaticLinkStyles.serializer().nullable)

  override fun deserialize(decoder: Decoder): StaticLinkTransitions {
    val input = decoder.beginStructure(descriptor)
    if (input.decodeSequentially()) {
      val own = input.decodeNullableSerializableElement(descriptor, 0, StaticLinkStyles.serializer(), null)
      input.endStructure(descriptor)
      return StaticLinkTransitions(own = own)
    }
    // Starting at null gives the default for input that lacks own. For example, an empty object
    // decodes to StaticLinkTransitions(own = null).
    var own: StaticLinkStyles? = null
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          own = input.decodeNullableSerializableElement(descriptor, 0, StaticLinkStyles.serializer(), own)
        }
        else -> {
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    return StaticLinkTransitions(own = own)
  }

  override fun serialize(encoder: Encoder, value: StaticLinkTransitions) {
    val output = encoder.beginStructure(descriptor)
    // A null own is skipped unless defaults are requested, so null round-trips as an absent
    // element.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
      output.encodeNullableSerializableElement(descriptor, 0, StaticLinkStyles.serializer(), value.own)
    }
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
