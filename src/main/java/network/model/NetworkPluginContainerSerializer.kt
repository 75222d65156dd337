/*
 * Converts NetworkPluginContainer to and from a structure with one required element, "plugin",
 * delegating the plugin itself to NetworkPluginSerializer. Encoding opens the structure, writes
 * element 0 and closes it, with nothing written ahead of the plugin. Decoding reads element 0
 * directly when the format is sequential. Otherwise it loops over element indices until
 * DECODE_DONE. Either path must end with endStructure before the container is built, and an absent
 * plugin raises MissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
internal object NetworkPluginContainerSerializer : GeneratedSerializer<NetworkPluginContainer> {
  /**
   * The serial name given here is also the name reported when "plugin" is missing.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkPluginContainer", this, 1).apply {
      addElement("plugin", false)
  }

  public override fun serialize(encoder: Encoder, `value`: NetworkPluginContainer) {
      val compositeOutput = encoder.beginStructure(descriptor)
      // Index 0 matches the only element added to the descriptor.
      compositeOutput.encodeSerializableElement(descriptor, 0, NetworkPluginSerializer, value.plugin)
      compositeOutput.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): NetworkPluginContainer {
      var `local$plugin`: NetworkPlugin? = null
      val compositeDecoder = decoder.beginStructure(descriptor)
      // With sequential decoding the format guarantees the single element is present and in order,
      // so no loop is needed.
      if (compositeDecoder.decodeSequentially()) {
          `local$plugin` = compositeDecoder.decodeSerializableElement(descriptor, 0, NetworkPluginSerializer)
      }
      else {
          var done = false
          while(!done) {
              val index = compositeDecoder.decodeElementIndex(descriptor)
              when (index) {
                  DECODE_DONE -> done = true
                  // The earlier local is passed as the previous value so a repeated "plugin" entry
                  // is decoded with it; any other index throws UnknownFieldException.
                  0 -> `local$plugin` = compositeDecoder.decodeSerializableElement(descriptor, 0, NetworkPluginSerializer, `local$plugin`)
                  else -> throw UnknownFieldException(index)
              }
          }
      }
      compositeDecoder.endStructure(descriptor)
      // Null means index 0 was never decoded, for example an input with no "plugin" key.
      return NetworkPluginContainer( `local$plugin` ?: throw MissingFieldException("plugin", descriptor.serialName))
  }

  /**
   * One entry, matching the descriptor's single element at index 0.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NetworkPluginSerializer)

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
