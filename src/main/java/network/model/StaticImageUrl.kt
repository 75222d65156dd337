package network.model

import kotlinx.serialization.Serializable

/**
 * Only dark may be omitted; it decodes to null when absent.
 */
@Serializable
public data class StaticImageUrl(
  public val light: String,
  public val dark: String? = null
) {
  public companion object
}
