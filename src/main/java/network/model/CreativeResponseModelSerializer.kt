/*
 * Converts a CreativeResponseModel to and from any kotlinx.serialization format, using the child
 * element serializer and the style value serializer given at construction. The descriptor built in
 * init fixes four elements in this order: responseKey, styles, openLinks, children.
 * childSerializers, serialize and deserialize all address these elements by their indexes 0 to 3.
 * Encoding always writes responseKey and children, and writes the nullable styles and openLinks
 * only when they are set or when the format asks for defaults. Decoding reads the elements either
 * in fixed order or by the index the format reports, and records which ones arrived in a bitmask
 * that goes to the model constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import network.model.SerializationHelper

/**
 * C is the type of each entry in children and T is the value type inside the style transitions;
 * the model is typed with out C, so this serializer also accepts models whose children are a
 * subtype of C.
 */
class CreativeResponseModelSerializer<C : Any, T : Any> : GeneratedSerializer<CreativeResponseModel<out C>> {

    val childSerial: KSerializer<C>
    val styleValueSerial: KSerializer<T>

    constructor(childSerial: KSerializer<C>, styleValueSerial: KSerializer<T>) {
        this.childSerial = childSerial
        this.styleValueSerial = styleValueSerial
    }


    /**
     * Built once in init, before the secondary constructor body runs; the second argument of
     * addElement marks styles and openLinks as optional and responseKey and children as required.
     */
    override val descriptor: SerialDescriptor

    init {
        val serializer = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CreativeResponseModel", this, 4)
        serializer.addElement("responseKey", false)
        serializer.addElement("styles", true)
        serializer.addElement("openLinks", true)
        serializer.addElement("children", false)
        descriptor = serializer
    }

    /**
     * Must return one serializer per descriptor element, in the same order as the addElement
     * calls; the two optional elements are wrapped in nullable so that their element descriptors
     * report a nullable type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The style serializer combines the element-key serializer with a transition serializer
        // that itself wraps styleValueSerial, so T only reaches the wire inside style transitions.
        val canEncodeElementDefaultStyle = LayoutStyle.serializer<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>(CreativeResponseElementsSerializer.INSTANCE, ConditionalStyleTransition.serializer<T, CreativeResponseTransitionsOverride>(CreativeResponseTransitionsSerializer.INSTANCE, styleValueSerial)).nullable

        val canEncodeElementDefaultLayoutSchema = ScrollTarget.serializer().nullable

        val scrollDefaultNode = ArrayListSerializer<C>(childSerial)

        return arrayOf(StringSerializer, canEncodeElementDefaultStyle, canEncodeElementDefaultLayoutSchema, scrollDefaultNode)

    }

    /**
     * Elements are written in descriptor order inside one structure, which has to be closed with
     * endStructure after the last element.
     */
    override fun serialize(encoder: Encoder, value: CreativeResponseModel<out C>) {
        val beginStructure = encoder.beginStructure(this.descriptor)

        val cp = CreativeResponseModel

        beginStructure.encodeStringElement(this.descriptor, 0, value.responseKey)

        // A null styles is skipped unless the format requests defaults, so for a model with styles
        // = null and openLinks set, only indexes 0, 2 and 3 are written.
        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 1) || value.styles != null) {
            val canEncodeElementDefaultStyle = LayoutStyle.serializer<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>(CreativeResponseElementsSerializer.INSTANCE, ConditionalStyleTransition.serializer<T, CreativeResponseTransitionsOverride>(CreativeResponseTransitionsSerializer.INSTANCE, styleValueSerial))
            beginStructure.encodeNullableSerializableElement<LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>>(this.descriptor, 1, canEncodeElementDefaultStyle, value.styles)
        }

        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 2) || value.openLinks != null) {
            beginStructure.encodeNullableSerializableElement<ScrollTarget>(this.descriptor, 2, ScrollTarget.serializer(), value.openLinks)
        }

        val encoderBase = ArrayListSerializer<C>(childSerial)

        // children is required, so it is written even when the list is empty.
        beginStructure.encodeSerializableElement(this.descriptor, 3, encoderBase, value.children)

        beginStructure.endStructure(this.descriptor)
    }


    override fun deserialize(decoder: Decoder): CreativeResponseModel<out C> {

        val beginStructure = decoder.beginStructure(this.descriptor)

        var i: Int

        var value: String? = null
        var styles: LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>? = null
        var openLinks: ScrollTarget? = null
        var children: List<C>? = null

        // Formats that return true here promise every element in descriptor order, so each index
        // is read once, with null as the previous value and no index loop.
        if (beginStructure.decodeSequentially()) {
            value = beginStructure.decodeStringElement(this.descriptor, 0)

            val canEncodeElementDefaultStyle = LayoutStyle.serializer<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>(CreativeResponseElementsSerializer.INSTANCE, ConditionalStyleTransition.serializer<T, CreativeResponseTransitionsOverride>(CreativeResponseTransitionsSerializer.INSTANCE, styleValueSerial))
            styles = beginStructure.decodeNullableSerializableElement<LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>>(this.descriptor, 1, canEncodeElementDefaultStyle, null)

            openLinks = beginStructure.decodeNullableSerializableElement<ScrollTarget>(this.descriptor, 2, ScrollTarget.serializer(), null)

            // The helper wraps the element serializer into a list serializer itself
            children = SerializationHelper.decodeListElement(childSerial, beginStructure, this.descriptor, 3, null)

            // 15 is binary 1111, which marks all four elements as read; this is the same value the
            // loop below reaches when every index arrives.
            i = 15
        } else {

            i = 0

            var more = true

            while (more) {
                // decodeElementIndex returns -1 when the structure has no more elements; elements
                // may come in any order or not at all.
                val r = beginStructure.decodeElementIndex(this.descriptor)

                when (r) {

                    -1 -> {
                        more = false
                    }

                    0 -> {
                        value = beginStructure.decodeStringElement(this.descriptor, r)
                        i = i or 1
                    }

                    1 -> {
                        val canEncodeElementDefaultStyle = LayoutStyle.serializer<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>(CreativeResponseElementsSerializer.INSTANCE, ConditionalStyleTransition.serializer<T, CreativeResponseTransitionsOverride>(CreativeResponseTransitionsSerializer.INSTANCE, styleValueSerial))
                        // The styles read so far is passed as the previous value, so a repeated
                        // index 1 is decoded against it.
                        styles = beginStructure.decodeNullableSerializableElement<LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<T, CreativeResponseTransitionsOverride>>>(this.descriptor, 1, canEncodeElementDefaultStyle, styles)

                        // Each element owns one bit, 1 << index; for example, input that holds
                        // only responseKey and children sets bits 1 and 8, giving i = 9.
                        i = i or 2
                    }

                    2 -> {
                        openLinks = beginStructure.decodeNullableSerializableElement<ScrollTarget>(this.descriptor, 2, ScrollTarget.serializer(), openLinks)

                        i = i or 4
                    }

                    3 -> {

                        children = SerializationHelper.decodeListElement(childSerial, beginStructure, this.descriptor, r, children)

                        i = i or 8
                    }

                    else -> {
                        // Any index outside 0..3 is an element that the descriptor does not
                        // define.
                        throw UnknownFieldException(r)
                    }
                }
            }

        }

        // Closes the structure after the last element is read, so the decoder moves past it before
        // the model is built.
        beginStructure.endStructure(this.descriptor)

        val cp = CreativeResponseModel

        // The constructor takes the bitmask first and then the values, with children placed before
        // styles and openLinks, which differs from descriptor order.
        return CreativeResponseModel(i, value!!, children!!, styles, openLinks)
    }

    /**
     * Returns the serializers for the class's type parameters in declaration order, C then T.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(childSerial, styleValueSerial)
    }
}
