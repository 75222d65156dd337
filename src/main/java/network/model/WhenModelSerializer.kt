/*
 * Serializes WhenModel with two type parameters, T1 for children and T2 for predicates, each with
 * a serializer given to the constructor. The descriptor has four elements in index order:
 * predicates, children, transition and hide. The first two are required lists, and the last two
 * are optional nullable values encoded through WhenTransitionSerializer and the CookieCategory
 * serializer. serialize writes the lists unconditionally and writes the optional values only when
 * non-null or when the format asks for defaults. deserialize collects up to four values plus a bit
 * mask of those seen and passes them, predicates first, to the WhenModel constructor that takes
 * the mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class WhenModelSerializer<T1, T2>(typeSerial0: KSerializer<T1>, typeSerial1: KSerializer<T2>) : GeneratedSerializer<WhenModel<T1, T2>> {
    val childSerializer: KSerializer<T1>
    val predicateSerializer: KSerializer<T2>
    override val descriptor: SerialDescriptor
        get() = descriptor_delegate
    private val descriptor_delegate: PluginGeneratedSerialDescriptor = run {
        val pluginClass = PluginGeneratedSerialDescriptor("com.raltetia.network.model.WhenModel", this, 4)
        pluginClass.addElement("predicates", false)
        pluginClass.addElement("children", false)
        pluginClass.addElement("transition", true)
        pluginClass.addElement("hide", true)
        pluginClass
    }

    init {
        this.childSerializer = typeSerial0
        this.predicateSerializer = typeSerial1
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow element indexes 0 to 3, so the predicate list comes before the child list
        // even though the constructor takes the child serializer first.
        return arrayOf(ArrayListSerializer(this.predicateSerializer), ArrayListSerializer(this.childSerializer), WhenTransitionSerializer.nullable, CookieCategory.Companion.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: WhenModel<T1, T2>) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ArrayListSerializer(this.predicateSerializer), value.predicates)
        compositeEncoder.encodeSerializableElement(descriptor, 1, ArrayListSerializer(this.childSerializer), value.children)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.transition != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, WhenTransitionSerializer, value.transition)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.hide != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, CookieCategory.Companion.serializer(), value.hide)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WhenModel<T1, T2> {
        val decoderCompositeDecoder1 = decoder.beginStructure(descriptor)
        val decodeSequentially1 = decoderCompositeDecoder1.decodeSequentially()
        // value and value1 are untyped so the loop can hold the lists of T2 and T1; they are cast
        // back to List<T2>? and List<T1>? when the model is built.
        var value: Any? = null
        var value1: Any? = null
        var value2: WhenTransition? = null
        var value3: CookieCategory? = null
        var isDecode = 0 // bit set of the fields that were read
        if (decodeSequentially1) {
            // Sequential mode reads all four elements in index order and sets the mask to 15,
            // which is bits 0 through 3.
            value = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 0, ListSerializer(predicateSerializer), null)
            value1 = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 1, ListSerializer(childSerializer), null)
            value2 = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 2, WhenTransitionSerializer, null)
            value3 = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 3, CookieCategory.Companion.serializer(), null)
            isDecode = 15
        } else {
            var decoding = true
            isDecode = 0
            while (decoding) {
                val decodeElementIndexValue = decoderCompositeDecoder1.decodeElementIndex(descriptor)
                when (decodeElementIndexValue) {
                    -1 -> decoding = false
                    0 -> {
                        // Index 0 is predicates, read with the predicate serializer. Bits 1, 2, 4
                        // and 8 map to predicates, children, transition and hide.
                        value = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 0, ListSerializer(predicateSerializer), value)
                        isDecode = isDecode.or(1)
                    }
                    1 -> {
                        value1 = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 1, ListSerializer(childSerializer), value1)
                        isDecode = isDecode.or(2)
                    }
                    2 -> {
                        value2 = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 2, WhenTransitionSerializer, value2)
                        isDecode = isDecode.or(4)
                    }
                    3 -> {
                        // Example: input with predicates, children and hide but no transition
                        // gives a mask of 1 | 2 | 8 = 11, and value2 stays null.
                        value3 = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 3, CookieCategory.Companion.serializer(), value3)
                        isDecode = isDecode.or(8)
                    }
                    else -> throw UnknownFieldException(decodeElementIndexValue)
                }
            }
        }

        decoderCompositeDecoder1.endStructure(descriptor)
        // Arguments follow the constructor's order: mask, predicates, children, transition, hide.
        // A list that was never read reaches the constructor as null.
        return WhenModel(isDecode, value as List<T2>?, value1 as List<T1>?, value2, value3)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // The order here is child then predicate, matching the constructor's typeSerial0 and
        // typeSerial1 rather than the descriptor's element order.
        return arrayOf(childSerializer, predicateSerializer)
    }
}
