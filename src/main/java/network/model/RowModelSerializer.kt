/*
 * Serializes a generic RowModel. Its children use the first type's serializer, and its optional
 * styles pair RowElements with conditional transitions over RowTransitions and the second type.
 * One instance exists per pair of type serializers, and its descriptor marks styles optional and
 * children required. Decoding handles both sequential and indexed decoders and records which
 * elements were read in a bitmask. It fails only when children is absent. Encoding omits null
 * styles unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public class RowModelSerializer<T0 : NetworkNodeWrapper, T1 : NetworkNodeWrapper>(
  private val typeSerial0: KSerializer<T0>,
  private val typeSerial1: KSerializer<T1>
) : GeneratedSerializer<RowModel<T0, T1>> {
  override val descriptor: SerialDescriptor

  init {
    val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.RowModel", this, 2)
    // Styles may be absent from input, and then it stays null.
    serialDesc.addElement("styles", true)
    serialDesc.addElement("children", false)
    descriptor = serialDesc
  }

  /**
   * This is a getter, so a fresh LayoutStyle serializer is composed on every access. T1 appears
   * only inside the transition type, never among the children.
   */
  private val styleSerializer: KSerializer<LayoutStyle<RowElements, ConditionalStyleTransition<RowTransitions, T1>>>
    get() = LayoutStyle.serializer(RowElements.serializer(), ConditionalStyleTransition.serializer(RowTransitionsSerializer, typeSerial1))

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(styleSerializer.nullable, ListSerializer(typeSerial0))

  override fun deserialize(decoder: Decoder): RowModel<T0, T1> {
    val input = decoder.beginStructure(descriptor)
    if (input.decodeSequentially()) {
      val styles = input.decodeNullableSerializableElement(descriptor, 0, styleSerializer, null)
      val children = input.decodeSerializableElement(descriptor, 1, ListSerializer(typeSerial0), null)
      input.endStructure(descriptor)
      return RowModel<T0, T1>(styles = styles, children = children)
    }
    var styles: LayoutStyle<RowElements, ConditionalStyleTransition<RowTransitions, T1>>? = null
    var children: List<T0>? = null
    // Bit 0 marks "styles" as read, bit 1 marks "children"
    var seen = 0
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          styles = input.decodeNullableSerializableElement(descriptor, 0, styleSerializer, styles)
          seen = seen or 1
        }
        1 -> {
          children = input.decodeSerializableElement(descriptor, 1, ListSerializer(typeSerial0), children)
          seen = seen or 2
        }
        else -> {
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // Only bit 1 (children) is required. Input with styles alone gives seen = 1, and 1 and 2 is 0,
    // so it fails. Children alone gives seen = 2, which passes with styles left null.
    if ((seen and 2) != 2) {
      throwMissingFieldException(seen, 2, descriptor)
    }
    return RowModel<T0, T1>(styles = styles, children = children as List<T0>)
  }

  override fun serialize(encoder: Encoder, value: RowModel<T0, T1>) {
    val output = encoder.beginStructure(descriptor)
    // A null styles equals the default, so it is written only when the encoder requests defaults.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.styles != null) {
      output.encodeNullableSerializableElement(descriptor, 0, styleSerializer, value.styles)
    }
    output.encodeSerializableElement(descriptor, 1, ListSerializer(typeSerial0), value.children)
    output.endStructure(descriptor)
  }

  /**
   * Exposes both type serializers as this serializer's type arguments.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0, typeSerial1)
}
