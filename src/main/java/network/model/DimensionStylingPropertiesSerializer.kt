/*
 * Converts DimensionStylingProperties to and from kotlinx.serialization formats as a structure of
 * seven optional, nullable elements. minWidth, maxWidth, minHeight, maxHeight and rotateZ are
 * Float values, width is a DimensionUnits and height is a Length. Encoding writes each element
 * only when it is non-null or when the format asks for defaults. Decoding takes either the
 * fixed-order path or the index loop. Both paths build a bitmask of the elements read, which is
 * passed as the first constructor argument, followed by the values in descriptor order.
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A single shared instance with no per-call state: each call works only on its own locals and on
 * the encoder or decoder passed in.
 */
object DimensionStylingPropertiesSerializer : GeneratedSerializer<DimensionStylingProperties> {

    override val descriptor: SerialDescriptor

    init {
        // Every element is marked optional, so input may omit any of them; the indexes 0 to 6
        // follow this call order and are reused by every method below.
        val serializer = PluginGeneratedSerialDescriptor("com.raltetia.network.model.DimensionStylingProperties", this, 7)
        serializer.addElement("minWidth", true)
        serializer.addElement("maxWidth", true)
        serializer.addElement("width", true)
        serializer.addElement("minHeight", true)
        serializer.addElement("maxHeight", true)
        serializer.addElement("height", true)
        serializer.addElement("rotateZ", true)
        descriptor = serializer
    }


    override fun childSerializers(): Array<KSerializer<*>> {

        // Order must match the descriptor: index 2 (width) uses the DimensionUnits serializer and
        // index 5 (height) the Length serializer, while all the others use Float.
        return arrayOf(FloatSerializer.nullable, FloatSerializer.nullable, DimensionUnits.Companion.serializer().nullable, FloatSerializer.nullable, FloatSerializer.nullable, Length.Companion.serializer().nullable, FloatSerializer.nullable)

    }

    override fun serialize(encoder: Encoder, value: DimensionStylingProperties) {

        val beginStructure = encoder.beginStructure(this.descriptor)


        // Example: with only width set and a format that does not encode defaults, only index 2 is
        // written and the other six elements are omitted.
        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 0) || value.minWidth != null) {
            beginStructure.encodeNullableSerializableElement<Float>(this.descriptor, 0, FloatSerializer, value.minWidth)
        }

        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 1) || value.maxWidth != null) {
            beginStructure.encodeNullableSerializableElement<Float>(this.descriptor, 1, FloatSerializer, value.maxWidth)
        }

        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 2) || value.width != null) {
            beginStructure.encodeNullableSerializableElement<DimensionUnits>(this.descriptor, 2, DimensionUnits.Companion.serializer(), value.width)
        }

        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 3) || value.minHeight != null) {
            beginStructure.encodeNullableSerializableElement<Float>(this.descriptor, 3, FloatSerializer, value.minHeight)
        }

        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 4) || value.maxHeight != null) {
            beginStructure.encodeNullableSerializableElement<Float>(this.descriptor, 4, FloatSerializer, value.maxHeight)
        }

        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 5) || value.height != null) {
            beginStructure.encodeNullableSerializableElement<Length>(this.descriptor, 5, Length.Companion.serializer(), value.height)
        }

        if (beginStructure.shouldEncodeElementDefault(this.descriptor, 6) || value.rotateZ != null) {
            beginStructure.encodeNullableSerializableElement<Float>(this.descriptor, 6, FloatSerializer, value.rotateZ)
        }

        beginStructure.endStructure(this.descriptor)
    }


    override fun deserialize(decoder: Decoder): DimensionStylingProperties {

        val beginStructure = decoder.beginStructure(this.descriptor)

        var i: Int

        var minWidth: Float? = null
        var maxWidth: Float? = null
        var width: DimensionUnits? = null
        var minHeight: Float? = null
        var maxHeight: Float? = null
        var height: Length? = null
        var rotateZ: Float? = null

        // Sequential formats deliver all seven elements in order, each possibly null, so every one
        // is decoded with null as the previous value.
        if (beginStructure.decodeSequentially()) {

            minWidth = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, 0, FloatSerializer, null)

            maxWidth = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, 1, FloatSerializer, null)

            width = beginStructure.decodeNullableSerializableElement<DimensionUnits>(this.descriptor, 2, DimensionUnits.Companion.serializer(), null)

            minHeight = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, 3, FloatSerializer, null)

            maxHeight = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, 4, FloatSerializer, null)

            height = beginStructure.decodeNullableSerializableElement<Length>(this.descriptor, 5, Length.Companion.serializer(), null)

            rotateZ = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, 6, FloatSerializer, null)

            // 127 is binary 1111111, one bit per element, which is the same value the loop reaches
            // when all seven indexes arrive.
            i = 127

        } else {

            i = 0

            var more = true

            while (more) {
                // -1 ends the structure; elements that never arrive stay null and leave their bit
                // clear.
                val r = beginStructure.decodeElementIndex(this.descriptor)

                when (r) {

                    -1 -> {
                        more = false
                    }

                    0 -> {
                        // The value read so far is passed as the previous value in case the same
                        // index arrives again.
                        minWidth = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, r, FloatSerializer, minWidth)
                        i = i or 1
                    }

                    1 -> {
                        maxWidth = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, r, FloatSerializer, maxWidth)
                        i = i or 2
                    }

                    2 -> {
                        width = beginStructure.decodeNullableSerializableElement<DimensionUnits>(this.descriptor, r, DimensionUnits.Companion.serializer(), width)
                        i = i or 4
                    }

                    3 -> {
                        minHeight = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, r, FloatSerializer, minHeight)
                        i = i or 8
                    }

                    4 -> {
                        maxHeight = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, r, FloatSerializer, maxHeight)
                        // Bits double with the index (1 << index), so index 4 is 16; input holding
                        // only maxHeight and rotateZ ends with i = 16 or 64 = 80.
                        i = i or 16
                    }

                    5 -> {
                        height = beginStructure.decodeNullableSerializableElement<Length>(this.descriptor, r, Length.Companion.serializer(), height)
                        i = i or 32
                    }

                    6 -> {
                        rotateZ = beginStructure.decodeNullableSerializableElement<Float>(this.descriptor, r, FloatSerializer, rotateZ)
                        i = i or 64
                    }

                    else -> {
                        // An index outside 0..6 is an element that the descriptor does not define.
                        throw UnknownFieldException(r)
                    }
                }
            }

        }

        // Must run after the last element and before the model is built, so the decoder moves past
        // this structure.
        beginStructure.endStructure(this.descriptor)

        // After the mask, the arguments follow descriptor order, index 0 to index 6.
        return DimensionStylingProperties(i, minWidth, maxWidth, width, minHeight, maxHeight, height, rotateZ)
    }
}
