/*
 * Reads and writes CustomStatePredicate as a structure of three required elements: key as a
 * string, condition as a Comparison and value as an int. The descriptor fixes their indices 0 to
 * 2. childSerializers, deserialize and serialize all depend on that order, so reordering one means
 * reordering all of them. Decoding accepts either sequential input or elements by index in any
 * order, and it builds the object only after every element has been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CustomStatePredicateSerializer : GeneratedSerializer<CustomStatePredicate> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.raltetia.network.model.CustomStatePredicate", this, 3).apply {
        // Each element is added with false, so it is not optional and must appear in the input.
        addElement("key", false)
        addElement("condition", false)
        addElement("value", false)
      }

  /**
   * Serializers follow descriptor index order: string at 0, Comparison at 1, int at 2.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      StringSerializer,
      Comparison.Companion.serializer(),
      IntSerializer
    )

  override fun deserialize(decoder: Decoder): CustomStatePredicate = decoder.decodeStructure(descriptor) {
    var key: String? = null
    var condition: Comparison? = null
    var value: Int? = null

    // When the format guarantees all elements in order, each one is read exactly once with no
    // index lookup.
    if (decodeSequentially()) { // sequential decoding protocol
      key = decodeStringElement(descriptor, 0)

      condition = decodeSerializableElement(descriptor, 1, Comparison.Companion.serializer())

      value = decodeIntElement(descriptor, 2)
    } else {
      // Otherwise elements may arrive in any order. A repeated index overwrites the earlier value,
      // and the Comparison decode receives the previous condition as its starting value.
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> key = decodeStringElement(descriptor, 0)

          1 -> condition = decodeSerializableElement(descriptor, 1, Comparison.Companion.serializer(), condition)

          2 -> value = decodeIntElement(descriptor, 2)

          CompositeDecoder.DECODE_DONE -> break

          else -> throw UnknownFieldException(index)
        }
      }
    }

    // If any element was absent from the input, its local is still null and a
    // MissingFieldException is thrown here.
    CustomStatePredicate(
      key = key ?: throw MissingFieldException("key", descriptor.serialName),
      condition = condition ?: throw MissingFieldException("condition", descriptor.serialName),
      value = value ?: throw MissingFieldException("value", descriptor.serialName)
    )
  }

  /**
   * All three elements are written unconditionally in index order, and none is skipped as a
   * default.
   */
  override fun serialize(encoder: Encoder, value: CustomStatePredicate) {
    val output = encoder.beginStructure(descriptor)

    output.encodeStringElement(descriptor, 0, value.key)

    output.encodeSerializableElement(descriptor, 1, Comparison.Companion.serializer(), value.condition)

    output.encodeIntElement(descriptor, 2, value.value)

    output.endStructure(descriptor)
  }
}
