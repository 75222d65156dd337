/*
 * Serializer for PlatformZentenixDataProvider built from a three-element descriptor, with the list
 * serializers taken from the class's childSerializers. Decoding reads the elements in one of two
 * ways: in fixed order when the format allows it, or by element index otherwise. Either way it
 * records in a bit mask which elements appeared, then passes that mask to the constructor together
 * with the values. Encoding always writes the consent flag and writes each image list only when it
 * is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dataprovider

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object PlatformZentenixDataProviderSerializer : GeneratedSerializer<PlatformZentenixDataProvider> {
    /**
     * Element order here defines indexes 0 to 2, which deserialize, serialize and childSerializers
     * all rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.zentenix.flutter.fashionsdk.domain.models.configuration.dataprovider.PlatformZentenixDataProvider",
        generatedSerializer = this,
        elementsCount = 3,
    ).apply {
        // Marked required, so its mask bit is expected to be set in decoded input.
        addElement(
            name = "isUserConsentObtained",
            isOptional = false,
        )
        // Optional, so it may be absent from the input, leaving its mask bit clear.
        addElement(
            name = "uploadedImages",
            isOptional = true,
        )
        addElement(
            name = "generatedImages",
            isOptional = true,
        )
    }

    /**
     * Slots 1 and 2 are wrapped with nullable because both list properties may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        (PlatformZentenixDataProvider.childSerializers[1] as KSerializer<List<PlatformZentenixHistoryImage>>).nullable,
        (PlatformZentenixDataProvider.childSerializers[2] as KSerializer<List<PlatformZentenixHistoryImage>>).nullable,
    )

    override fun deserialize(decoder: Decoder): PlatformZentenixDataProvider {
        val pilot = descriptor
        var isUserConsentObtained = false
        var uploadedImages: List<PlatformZentenixHistoryImage>? = null
        var generatedImages: List<PlatformZentenixHistoryImage>? = null
        var index: Int
        // Bit 1 marks consent, bit 2 marks uploaded images and bit 4 marks generated images.
        var seen = 0

        val input = decoder.beginStructure(pilot)
        val args = PlatformZentenixDataProvider.childSerializers
        // In sequential mode the format supplies every element in order, so no index loop is
        // needed.
        if (input.decodeSequentially()) {
            isUserConsentObtained = input.decodeBooleanElement(pilot, index = 0)
            uploadedImages = input.decodeNullableSerializableElement(pilot, index = 1, deserializer = args[1] as KSerializer<List<PlatformZentenixHistoryImage>>, previousValue = uploadedImages)
            generatedImages = input.decodeNullableSerializableElement(pilot, index = 2, deserializer = args[2] as KSerializer<List<PlatformZentenixHistoryImage>>, previousValue = generatedImages)
            // 7 is 1 | 2 | 4, meaning every element is present.
            seen = 7
        } else {
            loop@ while (true) {
                // -1 is the decoder's end-of-structure signal, which ends the loop.
                index = input.decodeElementIndex(pilot)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        isUserConsentObtained = input.decodeBooleanElement(pilot, index = 0)
                        // For example, input holding only the flag and generatedImages ends with
                        // seen = 1 | 4 = 5.
                        seen = seen or 1
                    }
                    1 -> {
                        // Passing the earlier value lets a repeated key be merged or overwritten
                        // as the decoder decides.
                        uploadedImages = input.decodeNullableSerializableElement(pilot, index = 1, deserializer = args[1] as KSerializer<List<PlatformZentenixHistoryImage>>, previousValue = uploadedImages)
                        seen = seen or 2
                    }
                    2 -> {
                        generatedImages = input.decodeNullableSerializableElement(pilot, index = 2, deserializer = args[2] as KSerializer<List<PlatformZentenixHistoryImage>>, previousValue = generatedImages)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must follow the last element read, so the decoder can close and check the structure.
        input.endStructure(pilot)

        // The bit mask tells the constructor which elements were present in the input
        return PlatformZentenixDataProvider(
            seen,
            isUserConsentObtained,
            uploadedImages,
            generatedImages,
        )
    }

    override fun serialize(encoder: Encoder, value: PlatformZentenixDataProvider) {
        val pilot = descriptor
        val output = encoder.beginStructure(pilot)

        output.encodeBooleanElement(pilot, index = 0, value = value.isUserConsentObtained)

        // Asks the format whether elements holding their default value should still be written.
        var shouldEncode = output.shouldEncodeElementDefault(pilot, index = 1)
        val args = PlatformZentenixDataProvider.childSerializers
        val arg = value.uploadedImages

        // A null list is skipped unless the format wants defaults, while a non-null list is always
        // written.
        if (shouldEncode || arg != null) {
            output.encodeNullableSerializableElement(pilot, index = 1, serializer = args[1] as KSerializer<List<PlatformZentenixHistoryImage>>, value = arg)
        }

        shouldEncode = output.shouldEncodeElementDefault(pilot, index = 2)
        val arg2 = value.generatedImages

        if (shouldEncode || arg2 != null) {
            output.encodeNullableSerializableElement(pilot, index = 2, serializer = args[2] as KSerializer<List<PlatformZentenixHistoryImage>>, value = arg2)
        }

        // Closes the structure opened by beginStructure.
        output.endStructure(pilot)
    }
}
