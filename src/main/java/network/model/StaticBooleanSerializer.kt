/*
 * Reads and writes StaticBoolean as a one-element structure whose required "predicate" field uses
 * StaticBooleanPredicateSerializer. Decoding takes a sequential path when the format allows it.
 * Otherwise it loops over element indexes until done, recording each read field in a bit mask that
 * the presence check then tests. Encoding first lets WhenPredicate.writeSelf write into the same
 * open structure, then writes the predicate at index 0.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object StaticBooleanSerializer : GeneratedSerializer<StaticBoolean> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("StaticBoolean", this, 1).apply {
        addElement("predicate", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          StaticBooleanPredicateSerializer,
      )

  override fun deserialize(decoder: Decoder): StaticBoolean = decoder.decodeStructure(descriptor) {
    // Bit 0 of bitField0 is set once predicate has been read; reading it again only ORs the same
    // bit.
    var shouldDecodeElementIndex = true
    var bitField0 = 0

    var predicate: StaticBooleanPredicate? = null

    // In sequential mode the format delivers elements in descriptor order, so index 0 is decoded
    // directly without asking for an index.
    if (decodeSequentially()) {
      predicate = decodeSerializableElement(
          descriptor,
          0,
          StaticBooleanPredicateSerializer,
          null,
      )
      bitField0 = bitField0 or (1 shl 0)
    } else {
      while (shouldDecodeElementIndex) {
        when (val elemIndex = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecodeElementIndex = false
          0 -> {
            // If the predicate key repeats, the value read earlier is handed back to the decoder
            // as the previous value.
            predicate = decodeSerializableElement(
                descriptor,
                0,
                StaticBooleanPredicateSerializer,
                predicate,
            )
            bitField0 = bitField0 or (1 shl 0)
          }
          else -> throw UnknownFieldException(elemIndex)
        }
      }
    }
    // The required "predicate" element must have been read.
    if ((bitField0 and 1) != 1) {
      throwMissingFieldException(bitField0, 1, descriptor)
    }
    StaticBoolean(
        predicate = predicate!!,
    )
  }

  override fun serialize(
      encoder: Encoder,
      value: StaticBoolean,
  ) = encoder.encodeStructure(descriptor) {
    // This runs before the element write, so anything WhenPredicate.writeSelf emits comes ahead of
    // predicate in the structure.
    WhenPredicate.writeSelf(value, this, descriptor)

    encodeSerializableElement(
        descriptor = descriptor,
        index = 0,
        serializer = StaticBooleanPredicateSerializer,
        value = value.predicate,
    )
  }
}
