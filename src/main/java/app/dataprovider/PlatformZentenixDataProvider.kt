/*
 * Carries the user's consent flag and two optional image histories, and hands out its serializer
 * and per-element child serializers. Construction fails unless the seen mask marks the consent
 * flag as read.
 */
package app.dataprovider

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** What Dart tells the try-on about the user: consent, and the images it already knows. */
class PlatformZentenixDataProvider(
    seen: Int,
    val isUserConsentObtained: Boolean,
    val uploadedImages: List<PlatformZentenixHistoryImage>?,
    val generatedImages: List<PlatformZentenixHistoryImage>?,
) {
    init {
        // Bit 0 is consent: a seen of 1 or 7 passes, 0 or 6 throws.
        if (seen and 1 == 0) throw kotlinx.serialization.MissingFieldException("isUserConsentObtained", "PlatformZentenixDataProvider")
    }

    companion object {
        /**
         * Index 0, the Boolean flag, has no entry; indexes 1 and 2 hold the two image lists.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(PlatformZentenixHistoryImage.serializer()),
            ListSerializer(PlatformZentenixHistoryImage.serializer()),
        )

        fun serializer(): KSerializer<PlatformZentenixDataProvider> = PlatformZentenixDataProviderSerializer
    }
}
