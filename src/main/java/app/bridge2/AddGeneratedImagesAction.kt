/*
 * Holds a product id and a list of generated history images under the serial name
 * addGeneratedImages, with one constructor that checks a decoded field mask and another for
 * building the action directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import app.dataprovider.PlatformZentenixHistoryImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@SerialName("addGeneratedImages")
@Serializable
class AddGeneratedImagesAction : BridgeMessage {
    val productId: String
    val generatedImages: List<PlatformZentenixHistoryImage>

    // Called by the serializer; seen holds one bit per decoded field, both are required
    constructor(productId: String?, generatedImages: List<PlatformZentenixHistoryImage>?, seen: Int) {
        // Bit 1 is productId and bit 2 is generatedImages; seen = 1 masks to 1, not 3, so the
        // missing-field error names generatedImages.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, AddGeneratedImagesSerializer.descriptor)
        }
        this.productId = productId!!
        this.generatedImages = generatedImages!!
    }

    constructor(productId: String, generatedImages: ArrayList<PlatformZentenixHistoryImage>) {
        this.productId = productId
        this.generatedImages = generatedImages
    }
}
