package network.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input may omit any of them.
 */
@Serializable
public data class ContainerStylingProperties(
  public val justifyContent: AlignmentSubset? = null,
  public val alignItems: ItemAlignment? = null,
  public val shadow: Shadow? = null,
  public val overflow: VisibilityState? = null,
  public val gap: Float? = null,
  public val blur: Float? = null
) {
  public companion object
}
