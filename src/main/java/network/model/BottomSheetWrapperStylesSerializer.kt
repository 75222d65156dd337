/*
 * Converts BottomSheetWrapperStyles to and from kotlinx.serialization formats as a structure with
 * two optional, nullable elements: container and background. The descriptor fixes their names and
 * indices, and childSerializers lists the matching nullable serializers in the same order. Both
 * directions address elements by those indices between beginStructure and endStructure.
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

internal object BottomSheetWrapperStylesSerializer : GeneratedSerializer<BottomSheetWrapperStyles> {
    /**
     * Both elements are optional, so either may be absent and then stays null, which is why no
     * seen-fields mask is needed.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.BottomSheetWrapperStyles", this, 2).apply {
            addElement("container", true)
            addElement("background", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainerStylingPropertiesSerializer.nullable,
        BackgroundStyleSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): BottomSheetWrapperStyles {
        val input = decoder.beginStructure(descriptor)
        var container: Any? = null
        var background: Any? = null
        // The index loop serves formats that give elements in any order; -1 ends the loop, and any
        // other unknown index throws UnknownFieldException.
        if (!input.decodeSequentially()) {
            var reading = 1
            while (reading != 0) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        // Passing in the value read so far lets a repeated key decode with that
                        // value as its previous value.
                        container = input.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, container)
                    }
                    1 -> {
                        background = input.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, background)
                    }
                    -1 -> reading = 0
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // Sequential formats supply every element in declared order, so both elements are read
            // straight through.
            container = input.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null)
            background = input.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null)
        }
        input.endStructure(descriptor)
        return BottomSheetWrapperStyles(
            container as ContainerStylingProperties?,
            background as BackgroundStylingProperties?,
        )
    }

    override fun serialize(encoder: Encoder, value: BottomSheetWrapperStyles) {
        val output = encoder.beginStructure(descriptor)
        // Nulls are skipped unless the format asks for defaults: with container null and
        // background set, only background is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, value.container)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
            output.encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, value.background)
        }
        output.endStructure(descriptor)
    }
}
