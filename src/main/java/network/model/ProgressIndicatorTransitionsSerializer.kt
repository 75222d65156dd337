/*
 * Reads and writes ProgressIndicatorTransitions as a structure of four optional, nullable
 * elements. "own" uses ProgressIndicatorStylesSerializer.instance, while "indicator",
 * "activeIndicator" and "seenIndicator" use IndicatorStylesSerializer. Decoding collects each
 * element into an untyped local, records in a bit mask which ones arrived, casts them and hands
 * the mask and values to the ProgressIndicatorTransitions constructor. Encoding leaves out null
 * elements unless the format asks for defaults. Indexes 0 to 3 tie the descriptor,
 * childSerializers, the decode branches and the encode calls together, so all of them must keep
 * the same order.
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

object ProgressIndicatorTransitionsSerializer : GeneratedSerializer<ProgressIndicatorTransitions> {
    /**
     * Being a getter with no backing field, it reads generatedDescriptor on each call, so
     * declaring it before that property causes no initialization-order problem.
     */
    public override val descriptor: SerialDescriptor
        get() = generatedDescriptor
    private val generatedDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressIndicatorTransitions", this, 4)
        .apply {
            // true marks each element optional, so input may leave out any of the four.
            addElement("own", true)
            addElement("indicator", true)
            addElement("activeIndicator", true)
            addElement("seenIndicator", true)
        }

    /**
     * One nullable serializer per element, in index order, matching the serializers used in
     * deserialize and serialize.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ProgressIndicatorStylesSerializer.instance.nullable,
        IndicatorStylesSerializer.nullable,
        IndicatorStylesSerializer.nullable,
        IndicatorStylesSerializer.nullable,
        )

    public override fun deserialize(decoder: Decoder): ProgressIndicatorTransitions {
        var seenIndicator: IndicatorStyles? = null
        var activeIndicator: IndicatorStyles? = null
        var indicator: IndicatorStyles? = null
        var own: ProgressIndicatorStyles? = null
        var flag: Boolean
        var seenIndicator0: Any? = null
        var activeIndicator0: Any? = null
        var indicator0: Any? = null
        var own0: Any? = null
        var index: Int
        var bitMap: Int
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Sequential mode reads all four elements in order, so the mask is set to 15, with every
        // bit from 0 to 3 on.
        if (composite.decodeSequentially()) {
            own0 = composite.decodeNullableSerializableElement(descriptor, 0,
                    ProgressIndicatorStylesSerializer.instance, null)
            indicator0 = composite.decodeNullableSerializableElement(descriptor, 1,
                    IndicatorStylesSerializer, null)
            activeIndicator0 = composite.decodeNullableSerializableElement(descriptor, 2,
                    IndicatorStylesSerializer, null)
            seenIndicator0 = composite.decodeNullableSerializableElement(descriptor, 3,
                    IndicatorStylesSerializer, null)
            bitMap = 15
        } else {
            flag = true
            bitMap = 0
            while (flag) {
                // Keyed mode: -1 is DECODE_DONE and ends the loop, and each known index sets bit 1
                // shl index. For example, input holding only "indicator" and "seenIndicator" gives
                // 2 or 8 = 10.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> flag = false
                    0 -> {
                        // The value decoded so far is passed back as the previous value, so a key
                        // that repeats reaches the decoder with its earlier result.
                        own0 = composite.decodeNullableSerializableElement(descriptor, 0,
                                ProgressIndicatorStylesSerializer.instance, own0)
                        bitMap = bitMap or 1
                    }
                    1 -> {
                        indicator0 = composite.decodeNullableSerializableElement(descriptor, 1,
                                IndicatorStylesSerializer, indicator0)
                        bitMap = bitMap or 2
                    }
                    2 -> {
                        activeIndicator0 = composite.decodeNullableSerializableElement(descriptor, 2,
                                IndicatorStylesSerializer, activeIndicator0)
                        bitMap = bitMap or 4
                    }
                    3 -> {
                        seenIndicator0 = composite.decodeNullableSerializableElement(descriptor, 3,
                                IndicatorStylesSerializer, seenIndicator0)
                        bitMap = bitMap or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The casts only restore static types; each local holds what its element serializer
        // returned, or null if the element was absent or null.
        own = own0 as ProgressIndicatorStyles?
        indicator = indicator0 as IndicatorStyles?
        activeIndicator = activeIndicator0 as IndicatorStyles?
        seenIndicator = seenIndicator0 as IndicatorStyles?
        composite.endStructure(descriptor)
        // The mask goes first, followed by the four values in index order.
        return ProgressIndicatorTransitions(
            bitMap,
            own,
            indicator,
            activeIndicator,
            seenIndicator,
        )
    }

    public override fun serialize(encoder: Encoder, `value`: ProgressIndicatorTransitions) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val obj = `value`.own
        // A null element is written only when the format asks to encode defaults; a non-null value
        // is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || obj != null) {
            composite.encodeNullableSerializableElement(descriptor, 0,
                    ProgressIndicatorStylesSerializer.instance, obj)
        }

        val obj1 = `value`.indicator
        if (composite.shouldEncodeElementDefault(descriptor, 1) || obj1 != null) {
            composite.encodeNullableSerializableElement(descriptor, 1,
                    IndicatorStylesSerializer, obj1)
        }

        val obj2 = `value`.activeIndicator
        if (composite.shouldEncodeElementDefault(descriptor, 2) || obj2 != null) {
            composite.encodeNullableSerializableElement(descriptor, 2,
                    IndicatorStylesSerializer, obj2)
        }

        val obj3 = `value`.seenIndicator
        if (composite.shouldEncodeElementDefault(descriptor, 3) || obj3 != null) {
            composite.encodeNullableSerializableElement(descriptor, 3,
                    IndicatorStylesSerializer, obj3)
        }

        composite.endStructure(descriptor)
    }
}
