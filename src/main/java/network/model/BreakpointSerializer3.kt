/*
 * Converts Breakpoint3 to and from a one-element structure named "Breakpoint" whose only element,
 * "predicate", goes through BreakpointPredicateSerializer. Decoding reads that element either in
 * order or by index, records it in a seen mask, and rejects the input if it never arrived.
 * Encoding calls LayoutNode2.writeSelf first and then writes the predicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object BreakpointSerializer3 : GeneratedSerializer<Breakpoint3> {
  /**
   * Passing false to addElement marks "predicate" as required, and deserialize enforces this with
   * its seen-mask check.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Breakpoint", this,
      1).apply {
    addElement("predicate", false)
  }

  /**
   * The descriptor takes element 0's description from this array, so it must stay the same
   * serializer that deserialize and serialize use.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BreakpointPredicateSerializer)

  public override fun deserialize(decoder: Decoder): Breakpoint3 {
    val decoder1 = decoder.beginStructure(descriptor)
    var decode_input_iteration: Boolean = true
    var decode_input_index: Int = -1
    var decode_input_seen: Int = 0
    var `predicate$31`: BreakpointPredicate?
    `predicate$31` = null
    if (decoder1.decodeSequentially()) {
      `predicate$31` = decoder1.decodeSerializableElement(descriptor, 0,
          BreakpointPredicateSerializer)
      decode_input_seen = 1
    }
    else {
      while (decode_input_iteration) {
        decode_input_index = decoder1.decodeElementIndex(descriptor)
        when (decode_input_index) {
          CompositeDecoder.DECODE_DONE -> decode_input_iteration = false
          0 -> {
            `predicate$31` = decoder1.decodeSerializableElement(descriptor, 0,
                BreakpointPredicateSerializer)
            // Bit 0 of the mask records that predicate was read. A repeated index 0 just
            // overwrites the earlier value.
            decode_input_seen = 1
          }
          else -> throw UnknownFieldException(decode_input_index)
        }
      }
    }
    decoder1.endStructure(descriptor)
    // "predicate" is a required element
    if ((decode_input_seen and 1) != 1) {
      // For input with no elements the mask stays 0, and 0 and 1 is 0, so decoding stops here.
      // That is why the !! below never meets a null.
      throwMissingFieldException(decode_input_seen, 1, descriptor)
    }
    return Breakpoint3(
        predicate = `predicate$31`!!
    )
  }

  public override fun serialize(encoder: Encoder, `value`: Breakpoint3) {
    val encoder1 = encoder.beginStructure(descriptor)
    // LayoutNode2.writeSelf runs before element 0, so anything it emits comes before the
    // predicate.
    LayoutNode2.writeSelf(`value`, encoder1, descriptor)
    encoder1.encodeSerializableElement(descriptor, 0, BreakpointPredicateSerializer, `value`.predicate)
    encoder1.endStructure(descriptor)
  }
}
