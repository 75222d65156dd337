/*
 * Converts LayoutSchema, a generic model holding named float breakpoints, a layout, and optional
 * settings and display, to and from a structured format. The caller supplies serializers for the
 * three type arguments. Breakpoints and layout are required, while settings and display may be
 * null and are skipped on encode unless defaults are requested. Decoding reads in order when the
 * format allows it; otherwise it tracks seen keys in a bit mask and rejects input that lacks
 * breakpoints or layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * T0 is the layout type, T1 the display type and T2 the settings type. The constructor takes them
 * in layout, display, settings order, while the descriptor stores settings before display.
 */
class RootSchemaModelSerializer<T0, T1 : Any, T2 : Any>(
    private val layoutSerial: KSerializer<T0>,
    private val displaySerial: KSerializer<T1>,
    private val settingsSerial: KSerializer<T2>
) : GeneratedSerializer<LayoutSchema<T0, T1, T2>> {
    /**
     * Indices are breakpoints 0, layout 1, settings 2 and display 3. The first two are required
     * and the last two optional, and childSerializers, serialize and deserialize must all use this
     * same order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.RootSchemaModel", this, 4).apply {
        addElement("breakpoints", false)
        addElement("layout", false)
        addElement("settings", true)
        addElement("display", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            HashMapSerializer(String.serializer(), Float.serializer()),
            layoutSerial,
            settingsSerial.nullable,
            displaySerial.nullable
        )

    override fun serialize(encoder: Encoder, value: LayoutSchema<T0, T1, T2>) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(
            descriptor,
            0,
            HashMapSerializer(String.serializer(), Float.serializer()),
            value.breakpoints
        )
        compositeOutput.encodeSerializableElement(descriptor, 1, layoutSerial, value.layout)
        // Settings and display are written only when non-null or when the format encodes defaults,
        // so a schema with a null display produces no display key by default.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.settings != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                settingsSerial,
                value.settings
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.display != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, displaySerial, value.display)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LayoutSchema<T0, T1, T2> {
        val compositeInput = decoder.beginStructure(descriptor)
        // Sequential mode reads all four elements at their fixed indices, with null previous
        // values and no required-field check.
        if (compositeInput.decodeSequentially()) {
            val result = LayoutSchema(
                breakpoints = compositeInput.decodeSerializableElement(
                    descriptor, 0, HashMapSerializer(String.serializer(), Float.serializer()), null
                ),
                layout = compositeInput.decodeSerializableElement(descriptor, 1, layoutSerial, null),
                settings = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    settingsSerial,
                    null
                ),
                display = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    displaySerial,
                    null
                )
            )
            compositeInput.endStructure(descriptor)
            return result
        } else {
            var localBreakpoints: Map<String, Float>? = null
            var localLayout: T0? = null
            var localSettings: T2? = null
            var localDisplay: T1? = null
            // Bits 1, 2, 4 and 8 record indices 0 to 3. Only the low two bits, for breakpoints and
            // layout, are checked after the loop.
            var index_0_2 = 0
            var done = false
            while (!done) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        localBreakpoints = compositeInput.decodeSerializableElement(
                            descriptor, index,
                            HashMapSerializer(String.serializer(), Float.serializer()), localBreakpoints
                        )
                        index_0_2 = index_0_2 or 1
                    }
                    1 -> {
                        localLayout = compositeInput.decodeSerializableElement(
                            descriptor, index,
                            layoutSerial, localLayout
                        )
                        index_0_2 = index_0_2 or 2
                    }
                    2 -> {
                        localSettings = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            settingsSerial,
                            localSettings
                        )
                        index_0_2 = index_0_2 or 4
                    }
                    3 -> {
                        localDisplay = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            displaySerial,
                            localDisplay
                        )
                        index_0_2 = index_0_2 or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeInput.endStructure(descriptor)
            // breakpoints and layout are required
            if ((index_0_2 and 3) != 3) {
                throwMissingFieldException(index_0_2, 3, descriptor)
            }
            // The casts rely on the mask check having passed. The breakpoints map comes from
            // HashMapSerializer, so it is cast to HashMap. Settings and display stay null when
            // absent.
            @Suppress("UNCHECKED_CAST")
            return LayoutSchema(
                breakpoints = localBreakpoints as HashMap<String, Float>,
                layout = localLayout as T0,
                settings = localSettings,
                display = localDisplay
            )
        }
    }

    /**
     * Unlike childSerializers, this list follows the type parameter order T0, T1, T2, which is
     * layout, display, settings.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf(layoutSerial, displaySerial, settingsSerial)
}
