/*
 * Holds one child of any type for serialization.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through the custom serializer rather than a generated one.
 */
@Serializable(with = AccessibilityGroupedModelSerializer::class)
@SerialName("com.raltetia.network.model.AccessibilityGroupedModel")
data class AccessibilityGroupedModel<T>(
    val child: T,
)
