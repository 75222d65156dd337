/*
 * Serializes StaticLinkNode<A, B> from serializers for the child type A and for B, the predicate
 * type used in its conditional style transitions. The descriptor declares four elements: src,
 * open, styles and children; only styles is optional. Decoding fills one local per element plus a
 * presence bitmask, then calls the StaticLinkNode constructor, whose argument order differs from
 * the element order. Encoding writes the elements in index order and skips styles when it is null,
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
class StaticLinkModelSerializer<A, B>(val typeSerial0: KSerializer<A>, val typeSerial1: KSerializer<B>) : GeneratedSerializer<StaticLinkNode<A, B>> {

    /**
     * Element indices 0 to 3 follow the order of these addElement calls, and every index used in
     * deserialize and serialize must match it; the true flag marks styles as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticLinkModel", this, 4).apply {
        addElement("src", false)
        addElement("open", false)
        addElement("styles", true)
        addElement("children", false)
    }

    /**
     * Entries follow element index order; styles uses a nullable serializer because the element
     * may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ScrollTarget.Companion.serializer(),
        LayoutStyle.serializer(StaticLinkElementsSerializer, ConditionalStyleTransition.serializer(StaticLinkTransitionsSerializer, typeSerial1)).nullable,
        ListSerializer(typeSerial0)
    )

    override fun deserialize(decoder: Decoder): StaticLinkNode<A, B> {
        val descriptor = descriptor
        var local0: String? = null
        // Presence bitmask: bit 0 src, bit 1 open, bit 2 styles, bit 3 children; for example,
        // decoding only src and children gives 0b1001, which is 9.
        var local1: Int = 0
        var local2: ScrollTarget? = null
        var local3: LayoutStyle<StaticLinkElements, ConditionalStyleTransition<StaticLinkTransitions, B>>? = null
        var local4: List<A>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val localData0 = composite.decodeStringElement(descriptor, 0)
            local0 = localData0
            // Sequential mode reads all four elements in order, so the mask is set to 15 (0b1111)
            // at once.
            local1 = 15
            val localData1 = composite.decodeSerializableElement(descriptor, 1, ScrollTarget.Companion.serializer(), null)
            local2 = localData1
            // styles is read with the nullable decoder, so an explicit null comes back as null.
            val localData2 = composite.decodeNullableSerializableElement(descriptor, 2, LayoutStyle.serializer(StaticLinkElementsSerializer, ConditionalStyleTransition.serializer(StaticLinkTransitionsSerializer, typeSerial1)), null)
            local3 = localData2
            local4 = composite.decodeSerializableElement(descriptor, 3, ListSerializer(typeSerial0), null) as List<A>?
        } else {
            // Index-driven decoding: elements may come in any order, -1 ends the loop and indices
            // outside 0 to 3 throw UnknownFieldException.
            mainLy@ while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@mainLy
                    0 -> {
                        val localData0 = composite.decodeStringElement(descriptor, 0)
                        local0 = localData0
                        local1 = local1 or 0b00000000001
                    }
                    1 -> {
                        // Each branch passes the value decoded so far, so a repeated element
                        // reaches its serializer together with the earlier result.
                        val localData1 = composite.decodeSerializableElement(descriptor, 1, ScrollTarget.Companion.serializer(), local2)
                        local2 = localData1
                        local1 = local1 or 0b00000000010
                    }
                    2 -> {
                        val localData2 = composite.decodeNullableSerializableElement(descriptor, 2, LayoutStyle.serializer(StaticLinkElementsSerializer, ConditionalStyleTransition.serializer(StaticLinkTransitionsSerializer, typeSerial1)), local3)
                        local3 = localData2
                        local1 = local1 or 0b00000000100
                    }
                    3 -> {
                        // The list serializer is typed by typeSerial0, so the cast only restates
                        // the element type A.
                        val localData3 = composite.decodeSerializableElement(descriptor, 3, ListSerializer(typeSerial0), local4) as List<A>?
                        local4 = localData3
                        local1 = local1 or 0b00000001000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must come after the last element read so the format can close the
        // structure.
        composite.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return StaticLinkNode(local1, local0, local4, local3, local2) as StaticLinkNode<A, B>
    }

    override fun serialize(encoder: Encoder, value: StaticLinkNode<A, B>) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.src)
        composite.encodeSerializableElement(descriptor, 1, ScrollTarget.Companion.serializer(), value.open)
        val localVal0 = value.styles
        val localVal3 = localVal0 != null
        // styles is written if the format requests default values or if it is non-null; a skipped
        // null leaves bit 2 clear and styles null when decoded again.
        val localTobool0 = if (composite.shouldEncodeElementDefault(descriptor, 2)) true else localVal3
        if (localTobool0) composite.encodeNullableSerializableElement(descriptor, 2, LayoutStyle.serializer(StaticLinkElementsSerializer, ConditionalStyleTransition.serializer(StaticLinkTransitionsSerializer, typeSerial1)), value.styles)
        val children = value.children
        composite.encodeSerializableElement(descriptor, 3, ListSerializer(typeSerial0), children)
        composite.endStructure(descriptor)
    }

    /**
     * Returns the argument serializers in type parameter order, A then B.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0, typeSerial1)
}
