/*
 * Holds optional container layout styling, with every property defaulting to null, and is encoded
 * by ContainerStylingPropertiesSerializer. The internal constructor drops its seen1 mask and
 * forwards the six values unchanged, so absent fields arrive as null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ContainerStylingPropertiesSerializer::class)
public data class ContainerStylingProperties(
  public val justifyContent: AlignmentSubset? = null,
  public val alignItems: ItemAlignment? = null,
  public val shadow: Shadow? = null,
  public val overflow: VisibilityState? = null,
  public val gap: Float? = null,
  public val blur: Float? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, justifyContent: AlignmentSubset?, alignItems: ItemAlignment?, shadow: Shadow?, overflow: VisibilityState?, gap: Float?, blur: Float?) : this(justifyContent, alignItems, shadow, overflow, gap, blur)

  public companion object
}
