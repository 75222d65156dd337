/*
 * Generic serializer for ScrollableRowModel, built from one serializer for child items (T0) and
 * one for style values (T1). Element 0 is styles, which is optional and nullable: a LayoutStyle
 * over ScrollableRowElements whose values are ConditionalStyleTransition of
 * ScrollableRowTransitions and T1. Element 1 is children, a required list of T0. The nested
 * LayoutStyle serializer is rebuilt from the same parts in childSerializers, in both decode
 * branches and in serialize, so any change to that composition must be made in every place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ScrollableRowModelSerializer<T0, T1>(
  typeSerial0: KSerializer<T0>,
  typeSerial1: KSerializer<T1>,
) : GeneratedSerializer<ScrollableRowModel<T0, T1>> {
  /**
   * Passing true lets styles be absent from the input, while children, added with false, must be
   * present.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.raltetia.network.model.ScrollableRowModel", this, 2).apply {
        addElement("styles", true)
        addElement("children", false)
      }

  /**
   * Constructor order matters: typeSerial0 serializes children and typeSerial1 serializes style
   * values, and typeParametersSerializers returns them in that same order.
   */
  val childSerializer = typeSerial0
  val styleValueSerializer = typeSerial1

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(LayoutStyle.serializer(
        ScrollableRowElementsSerializer,
        ConditionalStyleTransition.serializer(ScrollableRowTransitionsSerializer, styleValueSerializer))
    .nullable,
    ArrayListSerializer(childSerializer))
  }

  override fun deserialize(decoder: Decoder): ScrollableRowModel<T0, T1> {
    val primitiveDescriptor: SerialDescriptor = descriptor
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(primitiveDescriptor)
    // isDone stays true while the loop should continue and becomes false when decoding is done.
    var isDone = true
    var index: Int
    var localObject0: Any? = null
    var localObject1: Any? = null

    // Sequential mode reads styles and then children once each, passing null as the previous
    // value.
    if (compositeDecoder.decodeSequentially()) {
      localObject0 = compositeDecoder.decodeNullableSerializableElement<Any>(primitiveDescriptor, 0, LayoutStyle.serializer(
          ScrollableRowElementsSerializer,
          ConditionalStyleTransition.serializer(ScrollableRowTransitionsSerializer, styleValueSerializer)), null)
      localObject1 = compositeDecoder.decodeSerializableElement<Any>(primitiveDescriptor, 1, ArrayListSerializer(childSerializer), null)
    } else {
      while (isDone) {
        index = compositeDecoder.decodeElementIndex(primitiveDescriptor)

        // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
        if (index == -1) {
          isDone = false
        } else {
          if (index != 0) {
            if (index != 1) {
              throw UnknownFieldException(index)
            }

            // A repeated children element is decoded with the earlier list as its previous value,
            // and an index other than 0 or 1 throws UnknownFieldException.
            localObject1 = compositeDecoder.decodeSerializableElement<Any>(primitiveDescriptor, 1, ArrayListSerializer(childSerializer), localObject1)
          } else {
            localObject0 = compositeDecoder.decodeNullableSerializableElement<Any>(primitiveDescriptor, 0, LayoutStyle.serializer(
                ScrollableRowElementsSerializer,
                ConditionalStyleTransition.serializer(ScrollableRowTransitionsSerializer, styleValueSerializer)),
              localObject0)
          }
        }
      }
    }

    compositeDecoder.endStructure(primitiveDescriptor)
    // The locals are untyped Any?, so they are cast back to the model's property types here;
    // styles stays null when it was absent.
    return ScrollableRowModel(localObject0 as LayoutStyle<ScrollableRowElements, ConditionalStyleTransition<ScrollableRowTransitions, T1>>?,
      localObject1 as List<T0>)
  }

  override fun serialize(encoder: Encoder, value: ScrollableRowModel<T0, T1>) {
    val primitiveDescriptor: SerialDescriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(primitiveDescriptor)
    var isEncoding = false
    val property0: LayoutStyle<ScrollableRowElements, ConditionalStyleTransition<ScrollableRowTransitions, T1>>? = value.styles

    // styles is written only when it is non-null or when the encoder asks for defaults. For
    // example, a null styles with default encoding off produces no element 0 at all.
    if (compositeEncoder.shouldEncodeElementDefault(primitiveDescriptor, 0) || property0 != null) {
      isEncoding = true
    }

    if (isEncoding) {
      compositeEncoder.encodeNullableSerializableElement(primitiveDescriptor, 0, LayoutStyle.serializer(
          ScrollableRowElementsSerializer,
          ConditionalStyleTransition.serializer(ScrollableRowTransitionsSerializer, styleValueSerializer)), property0)
    }

    var elementSerializer = value.children

    // children is always written, whatever its contents.
    compositeEncoder.encodeSerializableElement(primitiveDescriptor, 1, ArrayListSerializer(childSerializer), elementSerializer)
    compositeEncoder.endStructure(primitiveDescriptor)
  }

  /**
   * Returns the two type-argument serializers in the order T0, T1.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return arrayOf(childSerializer, styleValueSerializer)
  }
}
