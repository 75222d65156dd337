/*
 * Maps NetworkPluginConfig to a structure of four required elements: two strings, instanceGuid and
 * token, then a LayoutSchema and a list of Slot. serialize writes them in descriptor index order 0
 * to 3. deserialize fills four nullable locals and sets one mask bit per element read. After
 * closing the structure, it rejects the input unless all four bits are present, and only then
 * calls the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NetworkPluginConfigSerializer : GeneratedSerializer<NetworkPluginConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkPluginConfig", this, 4).apply {
            addElement("instanceGuid", false)
            addElement("token", false)
            addElement("outerLayoutSchema", false)
            addElement("slots", false)
        }

    /**
     * Shared by childSerializers, serialize and deserialize, so the list element type is Slot in
     * all three.
     */
    private val slotsSerializer: KSerializer<List<Slot>> = ListSerializer(Slot.serializer())
    
    /**
     * Order must match the descriptor indices, since the library pairs each child serializer with
     * the element at the same position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        LayoutSchema.serializer(),
        slotsSerializer
    )
    
    override fun serialize(encoder: Encoder, value: NetworkPluginConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.instanceGuid)
        output.encodeStringElement(descriptor, 1, value.token)
        output.encodeSerializableElement(descriptor, 2, LayoutSchema.serializer(), value.outerLayoutSchema)
        output.encodeSerializableElement(descriptor, 3, slotsSerializer, value.slots)
        output.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): NetworkPluginConfig {
        val input = decoder.beginStructure(descriptor)
        // One bit per element that was read
        var mask = 0
        var argument0: String? = null
        var argument1: String? = null
        var argument2: LayoutSchema? = null
        var argument3: List<Slot>? = null
        // In sequential mode the format guarantees all four elements in order, so mask is set to
        // 15 (binary 1111) at once.
        if (input.decodeSequentially()) {
            argument0 = input.decodeStringElement(descriptor, 0)
            argument1 = input.decodeStringElement(descriptor, 1)
            argument2 = input.decodeSerializableElement(descriptor, 2, LayoutSchema.serializer(), null)
            argument3 = input.decodeSerializableElement(descriptor, 3, slotsSerializer, null)
            mask = 15
        } else loop@while (true) {
            // Elements may arrive in any order or repeat. A repeated element overwrites the
            // earlier value; for serializable ones the earlier value is passed in as the previous
            // value, and the bit is simply OR'd again.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    argument0 = input.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    argument1 = input.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    argument2 = input.decodeSerializableElement(descriptor, 2, LayoutSchema.serializer(), argument2)
                    mask = mask or 4
                }
                3 -> {
                    argument3 = input.decodeSerializableElement(descriptor, 3, slotsSerializer, argument3)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input lacking token gives mask 1 or 4 or 8 = 13; 13 and 15 is 13, not 15, so
        // the missing-field exception is raised for the cleared bit 2.
        if (15 != (mask and 15)) {
            throwMissingFieldException(mask, 15, descriptor)
        }
        // requireNotNull cannot fail here because the mask check has already proven every local
        // was assigned.
        return NetworkPluginConfig(
            instanceGuid = requireNotNull(argument0),
            token = requireNotNull(argument1),
            outerLayoutSchema = requireNotNull(argument2),
            slots = requireNotNull(argument3)
        )
    }
}
