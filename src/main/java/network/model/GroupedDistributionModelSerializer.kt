/*
 * Converts a GroupedDistributionModel to and from kotlinx.serialization formats as a three-element
 * structure. The elements are a required list of unsigned bytes, a required StorageCategory and an
 * optional, nullable styles. The descriptor built in init fixes the indexes 0 to 2 that
 * childSerializers, serialize and deserialize share. Encoding always writes the first two elements
 * and writes styles only when it is non-null or when the format requests defaults. Decoding reads
 * the elements in order or by reported index, collects a presence bitmask and then builds the
 * model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.UByteSerializer

/**
 * Serializer for GroupedDistributionModel. itemSerial is the serializer of the style
 * transitions' predicates.
 */
class GroupedDistributionModelSerializer<T : Any>(val itemSerial: KSerializer<T>) : GeneratedSerializer<GroupedDistributionModel<T>> {


    /**
     * Only styles is marked optional; viewableItems and transition are required.
     */
    override val descriptor: SerialDescriptor

    init {
        val serializer = PluginGeneratedSerialDescriptor("com.raltetia.network.model.GroupedDistributionModel", this, 3)
        serializer.addElement("viewableItems", false)
        serializer.addElement("transition", false)
        serializer.addElement("styles", true)
        descriptor = serializer
    }

    /**
     * Returns one entry per element in descriptor order; the style entry nests
     * GroupedDistributionElementsSerializer for the keys and a transition serializer that combines
     * GroupedDistributionTransitionsSerializer with itemSerial, and it is wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializerBuilder = ArrayListSerializer<UByte>(UByteSerializer)

        val asStyleModelCopy = LayoutStyle.serializer<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>(GroupedDistributionElementsSerializer, ConditionalStyleTransition.serializer<GroupedDistributionTransitions, T>(GroupedDistributionTransitionsSerializer, itemSerial)).nullable

        return arrayOf(serializerBuilder, StorageCategory.Companion.serializer(), asStyleModelCopy)
    }

    override fun serialize(encoder: Encoder, value: GroupedDistributionModel<T>) {
        val beginStructure = encoder.beginStructure(this.descriptor)

        val cp = GroupedDistributionModel

        val encoderBase = ArrayListSerializer<UByte>(UByteSerializer)

        // viewableItems goes through an ArrayListSerializer of UByteSerializer, so it is written
        // as a collection of unsigned bytes, and as an empty collection when the list is empty.
        beginStructure.encodeSerializableElement(this.descriptor, 0, encoderBase, value.viewableItems)

        beginStructure.encodeSerializableElement(this.descriptor, 1, StorageCategory.Companion.serializer(), value.transition)

        // Example: a model with styles = null is written as only two elements unless the format
        // encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 2) || value.styles != null) {
            val canEncodeElementDefaultStyle = LayoutStyle.serializer<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>(GroupedDistributionElementsSerializer, ConditionalStyleTransition.serializer<GroupedDistributionTransitions, T>(GroupedDistributionTransitionsSerializer, itemSerial))
            beginStructure.encodeNullableSerializableElement<LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>>(this.descriptor, 2, canEncodeElementDefaultStyle, value.styles)
        }

        beginStructure.endStructure(this.descriptor)
    }


    override fun deserialize(decoder: Decoder): GroupedDistributionModel<T> {

        val beginStructure = decoder.beginStructure(this.descriptor)

        var i: Int

        var viewableItems: List<UByte>? = null
        var transition: StorageCategory? = null
        var styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>? = null

        // In the sequential path all three elements are read in descriptor order, each with null
        // as the previous value.
        if (beginStructure.decodeSequentially()) {

            val serializerBuilder = ArrayListSerializer<UByte>(UByteSerializer)

            viewableItems = beginStructure.decodeSerializableElement(this.descriptor, 0, serializerBuilder, null)

            transition = beginStructure.decodeSerializableElement(this.descriptor, 1, StorageCategory.Companion.serializer(), null)

            val asStyleModelCopy = LayoutStyle.serializer<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>(GroupedDistributionElementsSerializer, ConditionalStyleTransition.serializer<GroupedDistributionTransitions, T>(GroupedDistributionTransitionsSerializer, itemSerial))

            styles = beginStructure.decodeNullableSerializableElement<LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>>(this.descriptor, 2, asStyleModelCopy, null)

            // 7 is binary 111, which marks all three elements as read.
            i = 7

        } else {

            i = 0

            var more = true

            while (more) {
                // -1 ends the loop; elements may arrive in any order.
                val r = beginStructure.decodeElementIndex(this.descriptor)

                when (r) {

                    -1 -> {
                        more = false
                    }

                    0 -> {

                        val serializerBuilder = ArrayListSerializer<UByte>(UByteSerializer)

                        viewableItems = beginStructure.decodeSerializableElement(this.descriptor, r, serializerBuilder, viewableItems)

                        i = i or 1
                    }

                    1 -> {
                        // transition owns bit 2, so input that holds only viewableItems and
                        // transition ends with i = 1 or 2 = 3.
                        transition = beginStructure.decodeSerializableElement(this.descriptor, r, StorageCategory.Companion.serializer(), transition)
                        i = i or 2
                    }

                    2 -> {
                        val canEncodeElementDefaultStyle = LayoutStyle.serializer<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>(GroupedDistributionElementsSerializer, ConditionalStyleTransition.serializer<GroupedDistributionTransitions, T>(GroupedDistributionTransitionsSerializer, itemSerial))
                        styles = beginStructure.decodeNullableSerializableElement<LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, T>>>(this.descriptor, r, canEncodeElementDefaultStyle, styles)
                        i = i or 4
                    }

                    else -> {
                        // An index outside 0..2 is an element that the descriptor does not define.
                        throw UnknownFieldException(r)
                    }
                }
            }

        }

        // Closes the structure before the required-field checks and the construction of the model.
        beginStructure.endStructure(this.descriptor)

        val cp = GroupedDistributionModel

        // If viewableItems or transition is missing, it is still null here and a
        // MissingFieldException is thrown.
        return GroupedDistributionModel(i, viewableItems ?: throw MissingFieldException("viewableItems", descriptor.serialName), transition ?: throw MissingFieldException("transition", descriptor.serialName), styles)
    }

    /**
     * The class has one type parameter, so only itemSerial is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(itemSerial)
    }
}
