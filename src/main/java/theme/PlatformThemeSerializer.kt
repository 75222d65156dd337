/*
 * Encodes and decodes PlatformTheme with kotlinx.serialization as a structure of nine optional,
 * nullable elements, each handled by its own serializer. The descriptor fixes element names and
 * indices 0 to 8, childSerializers lists the matching serializers in the same order, and
 * deserialize and serialize use those same indices, so all four must change together. Decoding
 * records which elements appeared in a bit mask that is passed to PlatformTheme as seen0. Encoding
 * writes only non-null elements unless the format asks for defaults.
 */
package theme

import colors.Colors
import colors.ColorsSerializer
import dimensions.Dimensions
import dimensions.DimensionsSerializer
import app.serialization.Gradients
import gradients.GradientsSerializer
import icons.Icons
import icons.IconsSerializer
import images.Images
import images.ImagesSerializer
import shapes.Shapes
import shapes.ShapesSerializer
import toggles.Toggles
import toggles.TogglesSerializer
import typography.Typography
import app.model.range.TypographySerializer
import watermark.Watermark
import watermark.WatermarkSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlatformThemeSerializer : GeneratedSerializer<PlatformTheme> {

    /**
     * The count 9 must match the addElement calls below. Each element is marked optional (second
     * argument true), so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zentenix.flutter.fashionsdk.domain.models.configuration.theme.PlatformZentenixTheme", this, 9).apply {
        addElement("colors", true)
        addElement("gradients", true)
        addElement("typography", true)
        addElement("icons", true)
        addElement("shapes", true)
        addElement("dimensions", true)
        addElement("watermark", true)
        addElement("images", true)
        addElement("toggles", true)
    }

    /**
     * The order must match descriptor indices. Each serializer is wrapped as nullable because
     * every PlatformTheme element may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ColorsSerializer.nullable,
            GradientsSerializer.nullable,
            TypographySerializer.nullable,
            IconsSerializer.nullable,
            ShapesSerializer.nullable,
            DimensionsSerializer.nullable,
            WatermarkSerializer.nullable,
            ImagesSerializer.nullable,
            TogglesSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): PlatformTheme {
        val descriptor = descriptor
        // Bit i is set once element i is decoded, and bit positions follow descriptor indices. For
        // example, decoding only colors and icons gives 0x1 or 0x8 = 0x9.
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            // In sequential mode the format promises every element in index order, so all nine are
            // read in turn without asking for indices.
            if (decodeSequentially()) {
                var nc0: Colors? = null
                var nc1: Gradients? = null
                var nc2: Typography? = null
                var nc3: Icons? = null
                var nc4: Shapes? = null
                var nc5: Dimensions? = null
                var nc6: Watermark? = null
                var nc7: Images? = null
                var nc8: Toggles? = null

                nc0 = decodeNullableSerializableElement(descriptor, 0, ColorsSerializer, null)
                nc1 = decodeNullableSerializableElement(descriptor, 1, GradientsSerializer, null)
                nc2 = decodeNullableSerializableElement(descriptor, 2, TypographySerializer, null)
                nc3 = decodeNullableSerializableElement(descriptor, 3, IconsSerializer, null)
                nc4 = decodeNullableSerializableElement(descriptor, 4, ShapesSerializer, null)
                nc5 = decodeNullableSerializableElement(descriptor, 5, DimensionsSerializer, null)
                nc6 = decodeNullableSerializableElement(descriptor, 6, WatermarkSerializer, null)
                nc7 = decodeNullableSerializableElement(descriptor, 7, ImagesSerializer, null)
                nc8 = decodeNullableSerializableElement(descriptor, 8, TogglesSerializer, null)
                // All nine bits are set (0x1ff = 511) because sequential decoding read every
                // element.
                bitMask0 = 0x1ff
                endStructure(descriptor)
                // Returning here means the index loop below runs only when the format does not
                // decode sequentially.
                return PlatformTheme(
                    seen0 = bitMask0,
                    colors = nc0,
                    gradients = nc1,
                    typography = nc2,
                    icons = nc3,
                    shapes = nc4,
                    dimensions = nc5,
                    watermark = nc6,
                    images = nc7,
                    toggles = nc8
                )
            }
            // Elements absent from the input stay null, and their bits stay clear in the mask.
            var local0: Colors? = null
            var local1: Gradients? = null
            var local2: Typography? = null
            var local3: Icons? = null
            var local4: Shapes? = null
            var local5: Dimensions? = null
            var local6: Watermark? = null
            var local7: Images? = null
            var local8: Toggles? = null

            mainLoop@ while (true) {
                // The next element's index comes in input order, which may differ from descriptor
                // order. For example, toggles may arrive before colors.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // If a key repeats, it is decoded again with the earlier value passed as
                        // previousValue, and the result replaces local0. The same applies to every
                        // branch below.
                        local0 = decodeNullableSerializableElement(descriptor, 0, ColorsSerializer, local0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, GradientsSerializer, local1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        local2 = decodeNullableSerializableElement(descriptor, 2, TypographySerializer, local2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        local3 = decodeNullableSerializableElement(descriptor, 3, IconsSerializer, local3)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        local4 = decodeNullableSerializableElement(descriptor, 4, ShapesSerializer, local4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        local5 = decodeNullableSerializableElement(descriptor, 5, DimensionsSerializer, local5)
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        local6 = decodeNullableSerializableElement(descriptor, 6, WatermarkSerializer, local6)
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        local7 = decodeNullableSerializableElement(descriptor, 7, ImagesSerializer, local7)
                        bitMask0 = bitMask0 or 0x80
                    }
                    8 -> {
                        local8 = decodeNullableSerializableElement(descriptor, 8, TogglesSerializer, local8)
                        // 0x100 is bit 8, the highest of the nine. All nine bits together make
                        // 0x1ff.
                        bitMask0 = bitMask0 or 0x100
                    }
                    // DECODE_DONE ends the loop. Any other index outside 0 to 8 is rejected by
                    // throwing UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    else -> throw UnknownFieldException(index)
                }
            }

            // endStructure must follow the last element read so the format can finish the
            // structure, such as consuming the closing brace in JSON.
            endStructure(descriptor)
            // seen0 tells PlatformTheme which of the nine elements were present in the input,
            // separate from whether their values are null.
            return PlatformTheme(
                seen0 = bitMask0,
                colors = local0,
                gradients = local1,
                typography = local2,
                icons = local3,
                shapes = local4,
                dimensions = local5,
                watermark = local6,
                images = local7,
                toggles = local8
            )
        }
    }

    /**
     * Elements are written in index order 0 to 8, and each uses the same check: write if the
     * format wants defaults or the value is non-null.
     */
    override fun serialize(encoder: Encoder, value: PlatformTheme) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            // If the format does not force defaults, a null colors is skipped. The output then
            // omits it, and decoding restores it as null.
            var shouldEncode = shouldEncodeElementDefault(descriptor, 0)
            val prop0 = value.colors
            if (shouldEncode || prop0 != null) {
                encodeNullableSerializableElement(descriptor, 0, ColorsSerializer, prop0)
            }
            // The flag is reset per element, because the format may answer differently for each
            // index.
            shouldEncode = shouldEncodeElementDefault(descriptor, 1)
            val prop1 = value.gradients
            if (shouldEncode || prop1 != null) {
                encodeNullableSerializableElement(descriptor, 1, GradientsSerializer, prop1)
            }
            shouldEncode = shouldEncodeElementDefault(descriptor, 2)
            val prop2 = value.typography
            if (shouldEncode || prop2 != null) {
                encodeNullableSerializableElement(descriptor, 2, TypographySerializer, prop2)
            }
            shouldEncode = shouldEncodeElementDefault(descriptor, 3)
            val prop3 = value.icons
            if (shouldEncode || prop3 != null) {
                encodeNullableSerializableElement(descriptor, 3, IconsSerializer, prop3)
            }
            shouldEncode = shouldEncodeElementDefault(descriptor, 4)
            val prop4 = value.shapes
            if (shouldEncode || prop4 != null) {
                encodeNullableSerializableElement(descriptor, 4, ShapesSerializer, prop4)
            }
            shouldEncode = shouldEncodeElementDefault(descriptor, 5)
            val prop5 = value.dimensions
            if (shouldEncode || prop5 != null) {
                encodeNullableSerializableElement(descriptor, 5, DimensionsSerializer, prop5)
            }
            shouldEncode = shouldEncodeElementDefault(descriptor, 6)
            val prop6 = value.watermark
            if (shouldEncode || prop6 != null) {
                encodeNullableSerializableElement(descriptor, 6, WatermarkSerializer, prop6)
            }
            shouldEncode = shouldEncodeElementDefault(descriptor, 7)
            val prop7 = value.images
            if (shouldEncode || prop7 != null) {
                encodeNullableSerializableElement(descriptor, 7, ImagesSerializer, prop7)
            }
            shouldEncode = shouldEncodeElementDefault(descriptor, 8)
            val prop8 = value.toggles
            if (shouldEncode || prop8 != null) {
                encodeNullableSerializableElement(descriptor, 8, TogglesSerializer, prop8)
            }
            // Closes the structure after all nine checks. Nothing is written after this call.
            endStructure(descriptor)
        }
    }
}
