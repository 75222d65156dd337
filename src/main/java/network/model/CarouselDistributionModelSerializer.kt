/*
 * Converts CarouselDistributionModel<T> to and from a structure with three elements, using the
 * serializer supplied for T only inside the nested styles serializer. The first two elements are
 * required lists of Int and Float, and the third, "styles", is optional and nullable. Decoding
 * fills local variables either in fixed order or through an index loop, sets one mask bit per
 * element read, and passes the mask with the values to the model constructor. Encoding always
 * writes both lists and skips styles when it is null, unless the format asks for default values to
 * be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer

public class CarouselDistributionModelSerializer<T> public constructor(
    public val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<CarouselDistributionModel<T>> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.CarouselDistributionModel", this, 3).apply {
            addElement("viewableItems", false)
            addElement("peekThroughSize", false)
            addElement("styles", true)
        }
    
    /**
     * The styles entry is wrapped with nullable because that element may hold null, and the
     * type-argument serializer sits two levels deep inside it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ArrayListSerializer(IntSerializer),
            ArrayListSerializer(FloatSerializer),
            LayoutStyle.Companion.serializer(CarouselDistributionElementsSerializer, ConditionalStyleTransition.Companion.serializer(
                CarouselDistributionTransitionsSerializer, typeSerial0)).nullable,
        )
    }
    
    override fun deserialize(decoder: Decoder): CarouselDistributionModel<T> {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var viewableItems: List<Int>? = null
        var peekThroughSize: List<Float>? = null
        var styles: LayoutStyle<CarouselDistributionElements, ConditionalStyleTransition<CarouselDistributionTransitions, T>>? = null
        var seenMask = 0
        // In sequential mode all three elements are read in order with no previous value, so the
        // mask always ends as 0b111 = 7.
        if (compositeDecoder.decodeSequentially()) {
            viewableItems = compositeDecoder.decodeSerializableElement(descriptor, 0, ArrayListSerializer(IntSerializer),
                    null)
            seenMask = seenMask or (1 shl 0)
            peekThroughSize = compositeDecoder.decodeSerializableElement(descriptor, 1, ArrayListSerializer(FloatSerializer),
                    null)
            seenMask = seenMask or (1 shl 1)
            styles = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                    LayoutStyle.Companion.serializer(CarouselDistributionElementsSerializer,
                    ConditionalStyleTransition.Companion.serializer(CarouselDistributionTransitionsSerializer,
                    typeSerial0)), null)
            seenMask = seenMask or (1 shl 2)
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // The current value is passed as the previous value, so a repeated key
                        // reaches the element serializer together with what was decoded before.
                        viewableItems = compositeDecoder.decodeSerializableElement(descriptor, 0, ArrayListSerializer(
                                IntSerializer), viewableItems)
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        peekThroughSize = compositeDecoder.decodeSerializableElement(descriptor, 1, ArrayListSerializer(
                                FloatSerializer), peekThroughSize)
                        seenMask = seenMask or (1 shl 1)
                    }
                    2 -> {
                        // A null styles value in the input still sets bit 2, while input carrying
                        // only the two lists leaves the mask at 0b011 = 3.
                        styles = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                                LayoutStyle.Companion.serializer(CarouselDistributionElementsSerializer,
                                ConditionalStyleTransition.Companion.serializer(CarouselDistributionTransitionsSerializer,
                                typeSerial0)), styles)
                        seenMask = seenMask or (1 shl 2)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor receives the mask together with the nullable locals; no missing-field
        // check happens here.
        return CarouselDistributionModel(bitMask0 = seenMask, viewableItems = viewableItems, peekThroughSize = peekThroughSize,
                styles = styles)
    }
    
    override fun serialize(encoder: Encoder, value: CarouselDistributionModel<T>) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ArrayListSerializer(IntSerializer),
            value.viewableItems)
        compositeEncoder.encodeSerializableElement(descriptor, 1, ArrayListSerializer(FloatSerializer),
            value.peekThroughSize)
        // When default encoding is off and styles is null, the element is omitted entirely, which
        // decoding accepts because the element is marked optional.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.styles != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, LayoutStyle.Companion.serializer(
                CarouselDistributionElementsSerializer, ConditionalStyleTransition.Companion.serializer(
                CarouselDistributionTransitionsSerializer, typeSerial0)), value.styles)
        }
        compositeEncoder.endStructure(descriptor)
    }
    
    /**
     * Returns the serializer for T, the only type parameter this serializer takes.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0)
    }
}
