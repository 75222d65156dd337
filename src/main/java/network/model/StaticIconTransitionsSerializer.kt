/*
 * Reads and writes StaticIconTransitions as a structure with one optional, nullable element,
 * "own", handled by StaticIconStylesSerializer. Decoding stores the element in an untyped local,
 * records in a bit mask whether it arrived, casts it and passes the mask and value to the
 * StaticIconTransitions constructor. Encoding leaves the element out when it is null, unless the
 * format asks for defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object StaticIconTransitionsSerializer : GeneratedSerializer<StaticIconTransitions> {
    public override val descriptor: SerialDescriptor
        get() = generatedDescriptor
    private val generatedDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticIconTransitions", this, 1)
        .apply {
            // Marked optional, so an empty structure decodes to a null "own" with mask 0.
            addElement("own", true)
        }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticIconStylesSerializer.nullable,
        )

    public override fun deserialize(decoder: Decoder): StaticIconTransitions {
        var own: StaticIconStyles? = null
        var flag: Boolean
        var own0: Any? = null
        var index: Int
        var bitMap: Int
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Sequential mode reads element 0 directly and sets the mask to 1 without waiting for
        // DECODE_DONE.
        if (composite.decodeSequentially()) {
            own0 = composite.decodeNullableSerializableElement(descriptor, 0,
                    StaticIconStylesSerializer, null)
            bitMap = 1
        } else {
            flag = true
            bitMap = 0
            while (flag) {
                // -1 is DECODE_DONE and ends the loop; index 0 sets bit 1, and any other index
                // throws UnknownFieldException.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> flag = false
                    0 -> {
                        own0 = composite.decodeNullableSerializableElement(descriptor, 0,
                                StaticIconStylesSerializer, own0)
                        // Or-ing keeps the mask at 1 even if "own" appears more than once.
                        bitMap = bitMap or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The cast only restores the static type; the value stays null if "own" never arrived.
        own = own0 as StaticIconStyles?
        composite.endStructure(descriptor)
        return StaticIconTransitions(
            bitMap,
            own,
        )
    }

    public override fun serialize(encoder: Encoder, `value`: StaticIconTransitions) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val obj = `value`.own
        // A null "own" is written only when the format encodes defaults; a non-null one is always
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || obj != null) {
            composite.encodeNullableSerializableElement(descriptor, 0,
                    StaticIconStylesSerializer, obj)
        }

        composite.endStructure(descriptor)
    }
}
