/*
 * Carries placement identifiers, layout codes, a target selector, a string configuration map and
 * slots. Only placementLayoutCode may be null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPlacement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: LayoutType?,
    val offerLayoutCode: String,
    val targetElementSelector: String,
    val placementConfigurables: Map<String, String>,
    val slots: List<NetworkSlot>
) {
    companion object
}
