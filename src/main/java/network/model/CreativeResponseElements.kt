/*
 * Holds the own list of BasicStateStylingBlock entries typed with CreativeResponseStyles, encoded
 * by a custom serializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = CreativeResponseElementsSerializer::class)
data class CreativeResponseElements(
    val own: List<BasicStateStylingBlock<CreativeResponseStyles>>,
)
