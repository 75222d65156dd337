/*
 * Converts SlideStateTriggerTransitions to and from a structure of four optional, nullable style
 * elements: own, thumb, label and fill, at indices 0 to 3. Each element goes through its own style
 * serializer, which childSerializers wraps as nullable. Writing skips null elements unless the
 * format asks for default values. Reading keeps a seen flag for each element and packs the flags
 * into one bitmask for the class's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SlideStateTriggerTransitionsSerializer: GeneratedSerializer<SlideStateTriggerTransitions> {
  override val descriptor: PluginGeneratedSerialDescriptor

  init {
    descriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerTransitions",
        SlideStateTriggerTransitionsSerializer, 4)
    // true marks each element as optional, so formats may leave any of them out.
    descriptor.addElement(SlideStateTriggerTransitions::own.name, true)
    descriptor.addElement(SlideStateTriggerTransitions::thumb.name, true)
    descriptor.addElement(SlideStateTriggerTransitions::label.name, true)
    descriptor.addElement(SlideStateTriggerTransitions::fill.name, true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SlideStateTriggerOwnStylesSerializer.nullable,
      SlideStateTriggerThumbStylesSerializer.nullable, SlideStateTriggerLabelStylesSerializer.nullable,
      SlideStateTriggerFillStylesSerializer.nullable)

  override fun serialize(encoder: Encoder, `value`: SlideStateTriggerTransitions) {
    val output = encoder.beginStructure(descriptor)
    // An element is written when the format's settings call for encoding defaults, or when it is
    // not null; with defaults off, own = null and thumb set writes only thumb.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
      output.encodeNullableSerializableElement(descriptor, 0, SlideStateTriggerOwnStylesSerializer,
          value.own)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.thumb != null) {
      output.encodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumbStylesSerializer,
          value.thumb)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
      output.encodeNullableSerializableElement(descriptor, 2, SlideStateTriggerLabelStylesSerializer,
          value.label)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.fill != null) {
      output.encodeNullableSerializableElement(descriptor, 3, SlideStateTriggerFillStylesSerializer,
          value.fill)
    }
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SlideStateTriggerTransitions {
    val input = decoder.beginStructure(descriptor)
    // Each element gets a seen flag next to its value, because a null value alone cannot tell a
    // missing element from an explicit null.
    var ownSeen = false
    var own: SlideStateTriggerOwnStyles? = null
    var thumbSeen = false
    var thumb: SlideStateTriggerThumbStyles? = null
    var labelSeen = false
    var label: SlideStateTriggerLabelStyles? = null
    var fillSeen = false
    var fill: SlideStateTriggerFillStyles? = null
    var sequential = input.decodeSequentially()
    // In sequential mode all four elements are read in index order, and each is marked seen.
    if (sequential) {
      own =
          input.decodeNullableSerializableElement(descriptor, 0, SlideStateTriggerOwnStylesSerializer)
      ownSeen = true
      thumb =
          input.decodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumbStylesSerializer)
      thumbSeen = true
      label =
          input.decodeNullableSerializableElement(descriptor, 2, SlideStateTriggerLabelStylesSerializer)
      labelSeen = true
      fill =
          input.decodeNullableSerializableElement(descriptor, 3, SlideStateTriggerFillStylesSerializer)
      fillSeen = true
    } else {
      loopLabel@ while (true) {
        val index = input.decodeElementIndex(descriptor)
        // Indices outside 0 to 3, other than DECODE_DONE, throw UnknownFieldException.
        when (index) {
          CompositeDecoder.DECODE_DONE -> {
            break@loopLabel
          }
          0 -> {
            // The previous own value is passed in so that a repeated index 0 decodes against it.
            own =
                input.decodeNullableSerializableElement(descriptor, 0, SlideStateTriggerOwnStylesSerializer, own)
            ownSeen = true
          }
          1 -> {
            thumb =
                input.decodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumbStylesSerializer, thumb)
            thumbSeen = true
          }
          2 -> {
            label =
                input.decodeNullableSerializableElement(descriptor, 2, SlideStateTriggerLabelStylesSerializer, label)
            labelSeen = true
          }
          3 -> {
            fill =
                input.decodeNullableSerializableElement(descriptor, 3, SlideStateTriggerFillStylesSerializer, fill)
            fillSeen = true
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // Bits 1, 2, 4 and 8 stand for own, thumb, label and fill; if only thumb and fill were read,
    // seen0 is 2 or 8 = 10, and each element that never arrived is passed as null.
    var result = SlideStateTriggerTransitions(
      seen0 = (if (ownSeen) 1 else 0) or (if (thumbSeen) 2 else 0) or (if (labelSeen) 4 else 0) or
          (if (fillSeen) 8 else 0),
      own = if (ownSeen) own else null,
      thumb = if (thumbSeen) thumb else null,
      label = if (labelSeen) label else null,
      fill = if (fillSeen) fill else null
    )
    return result
  }
}
