package network.model

import kotlinx.serialization.Serializable

/**
 * own has no default, so the key is required. The list may be empty.
 */
@Serializable
internal data class ZStackElements(
    val own: List<Element>
)
