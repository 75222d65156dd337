/*
 * Converts OverlayWrapperStyles to and from a two-element structure of an optional container style
 * and an optional background style. deserialize reads the elements either in fixed order or by
 * index, leaving absent ones null, and then builds the object. serialize writes each element only
 * when it is non-null or the format asks for defaults. Indices 0 and 1 must mean the same element
 * in the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object OverlayWrapperStylesSerializer : GeneratedSerializer<OverlayWrapperStyles> {
  /**
   * Both elements are optional, so input missing either key still decodes; the count 2 must match
   * the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.OverlayWrapperStyles", this, 2).apply {
    addElement("container", isOptional = true)
    addElement("background", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(ContainerStylingPropertiesSerializer.nullable, BackgroundStyleSerializer.nullable)

  override fun deserialize(decoder: Decoder): OverlayWrapperStyles {
    val dec = decoder.beginStructure(descriptor)
    var result: ContainerStylingProperties? = null
    var result0: BackgroundStylingProperties? = null
    // A format that returns true here promises every element in declaration order, so each is read
    // once with no previous value.
    if (dec.decodeSequentially()) {
      result = dec.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null)
      result0 = dec.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null)
    } else {
      var flag = true
      while (flag) {
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> flag = false
          0 -> {
            // Passing the value read so far hands a repeated key to the element serializer as
            // previousValue; a key that never appears leaves its variable null.
            result = dec.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, result)
          }
          1 -> {
            result0 = dec.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, result0)
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dec.endStructure(descriptor)
    // The constructor takes container first, then background, matching indices 0 and 1.
    return OverlayWrapperStyles(result, result0)
  }

  override fun serialize(encoder: Encoder, value: OverlayWrapperStyles) {
    val output = encoder.beginStructure(descriptor)
    // With defaults off, a null field is skipped: for container null and background set, only
    // "background" is written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.container != null) output.encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, value.container)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.background != null) output.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.background)
    output.endStructure(descriptor)
  }
 }
