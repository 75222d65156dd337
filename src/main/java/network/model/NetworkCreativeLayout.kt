/*
 * Serializable layout data made of three required identifier strings and keyed maps of response
 * options, copy text, images, links and icons, all required with no defaults.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkCreativeLayout(
    public val referralCreativeId: String,
    public val instanceGuid: String,
    public val token: String,
    public val responseOptions: Map<String, ResponseOption>,
    public val copy: Map<String, String>,
    public val images: Map<String, NetworkCreativeImage>,
    public val links: Map<String, NetworkCreativeLink>,
    public val icons: Map<String, NetworkCreativeIcon>,
)
