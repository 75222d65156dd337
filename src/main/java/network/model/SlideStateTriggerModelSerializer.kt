/*
 * Converts SlideStateTriggerModel<T> to and from a five-element structure, with typeSerial0
 * supplying the serializer for T. T appears only inside styles, whose serializer nests LayoutStyle
 * over SlideStateTriggerElements and a ConditionalStyleTransition of SlideStateTriggerTransitions
 * and T. Every element except customStateKey is optional and nullable. Encoding omits a null
 * element unless the format asks for defaults, and decoding leaves a missing one null. A bitmask
 * of the indices seen lets deserialize reject input that has no customStateKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Each instance is bound to one T through typeSerial0. It builds its own descriptor, because the
 * descriptor passes this instance as its serializer.
 */
@OptIn(InternalSerializationApi::class)
public class SlideStateTriggerModelSerializer<T>(
  public val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<SlideStateTriggerModel<T>> {
  /**
   * The order of the addElement calls sets the indices 0 to 4 used by every method below. The flag
   * true marks an element optional, so customStateKey alone is required.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerModel", this, 5).apply {
    addElement("styles", true)
    addElement("thumb", true)
    addElement("label", true)
    addElement("customStateKey", false)
    addElement("customStateValue", true)
  }

  /**
   * This is a getter rather than a stored value, so a fresh composed serializer is built on each
   * access.
   */
  private val stylesSerializer
    get() = LayoutStyle.serializer(SlideStateTriggerElementsSerializer,
        ConditionalStyleTransition.serializer(SlideStateTriggerTransitionsSerializer,
        typeSerial0))

  override fun serialize(encoder: Encoder, `value`: SlideStateTriggerModel<T>): Unit = encoder.encodeStructure(descriptor) {
    val optional0 = value.styles
    if (shouldEncodeElementDefault(descriptor, 0) || optional0 != null) {
      encodeNullableSerializableElement(descriptor, 0,
          stylesSerializer,
          optional0)
    }
    val optional1 = value.thumb
    if (shouldEncodeElementDefault(descriptor, 1) || optional1 != null) {
      encodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumbSerializer, optional1)
    }
    val optional2 = value.label
    if (shouldEncodeElementDefault(descriptor, 2) || optional2 != null) {
      encodeNullableSerializableElement(descriptor, 2, SlideStateTriggerLabelSerializer, optional2)
    }
    // customStateKey is always written, with no default check, because it is the one required
    // element.
    encodeStringElement(descriptor, 3, value.customStateKey)
    val optional4 = value.customStateValue
    if (shouldEncodeElementDefault(descriptor, 4) || optional4 != null) {
      encodeNullableSerializableElement(descriptor, 4, Int.serializer(), optional4)
    }
  }

  override fun deserialize(decoder: Decoder): SlideStateTriggerModel<T> = decoder.decodeStructure(descriptor) {
    // The bits of seen are 1 for styles, 2 for thumb, 4 for label, 8 for customStateKey and 0x10
    // for customStateValue.
    var seen = 0
    var styles: LayoutStyle<SlideStateTriggerElements, ConditionalStyleTransition<SlideStateTriggerTransitions, T>>? = null
    var thumb: SlideStateTriggerThumb? = null
    var label: SlideStateTriggerLabel? = null
    // customStateKey stays nullable until the required-field check passes, and that check is what
    // makes the later !! hold.
    var customStateKey: String? = null
    var customStateValue: Int? = null
    // Sequential formats deliver all five elements in order, so seen becomes 31, with every bit
    // set.
    if (decodeSequentially()) {
      styles = decodeNullableSerializableElement(descriptor, 0,
          stylesSerializer)
      thumb = decodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumbSerializer)
      label = decodeNullableSerializableElement(descriptor, 2, SlideStateTriggerLabelSerializer)
      customStateKey = decodeStringElement(descriptor, 3)
      customStateValue = decodeNullableSerializableElement(descriptor, 4, Int.serializer())
      seen = 31
    } else {
      while (true) {
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            styles = decodeNullableSerializableElement(descriptor, 0,
                stylesSerializer, styles)
            seen = seen or 1
          }
          1 -> {
            thumb = decodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumbSerializer, thumb)
            seen = seen or 2
          }
          2 -> {
            label = decodeNullableSerializableElement(descriptor, 2, SlideStateTriggerLabelSerializer, label)
            seen = seen or 4
          }
          3 -> {
            customStateKey = decodeStringElement(descriptor, 3)
            seen = seen or 8
          }
          4 -> {
            customStateValue = decodeNullableSerializableElement(descriptor, 4, Int.serializer(),
                customStateValue)
            seen = seen or 0x10
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    // customStateKey is required
    if ((seen and 8) != 8) {
      // Example: with styles and customStateKey present, seen is 1 or 8, which is 9, and 9 and 8
      // is 8, so decoding continues. With only styles present, seen is 1, the test fails and this
      // throws.
      throwMissingFieldException(seen, 8, descriptor)
    }
    SlideStateTriggerModel<T>(styles, thumb, label, customStateKey!!, customStateValue)
  }

  /**
   * The entries follow descriptor index order. String.serializer() at index 3 is the only
   * non-nullable entry, matching the one required element.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      stylesSerializer.nullable,
      SlideStateTriggerThumbSerializer.nullable,
      SlideStateTriggerLabelSerializer.nullable,
      String.serializer(),
      Int.serializer().nullable,
  )

  /**
   * Reports typeSerial0 as the serializer for the single type parameter T.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
}
