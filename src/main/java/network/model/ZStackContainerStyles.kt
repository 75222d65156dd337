/*
 * An immutable set of five optional z-stack container styles, each defaulting to null and encoded
 * via ZStackContainerStylingPropertiesSerializer. Equals, hashCode and toString are written by
 * hand over those fields.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ZStackContainerStylingPropertiesSerializer::class)
class ZStackContainerStyles(
    val justifyContent: AlignmentSubset? = null,
    val alignItems: ItemAlignment? = null,
    val shadow: Shadow? = null,
    val overflow: VisibilityState? = null,
    val blur: Float? = null
) {
    companion object {}

    /**
     * justifyContent, alignItems and overflow are compared by reference with !==, while shadow and
     * blur use ==; in every case two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStackContainerStyles) return false
        if (justifyContent !== other.justifyContent) return false
        if (alignItems !== other.alignItems) return false
        if (shadow != other.shadow) return false
        if (overflow !== other.overflow) return false
        if (blur != other.blur) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold as CarouselDistributionStyles, with null contributing 0, so
     * when only blur is set the result is just blur's hash.
     */
    override fun hashCode(): Int {
        var result = justifyContent?.hashCode() ?: 0
        result = 31 * result + (alignItems?.hashCode() ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (overflow?.hashCode() ?: 0)
        result = 31 * result + (blur?.hashCode() ?: 0)
        return result
    }

    /**
     * The text is labelled ZStackContainerStylingProperties rather than with the class name.
     */
    override fun toString(): String {
        return "ZStackContainerStylingProperties(justifyContent=$justifyContent, alignItems=$alignItems, shadow=$shadow, overflow=$overflow, blur=$blur)"
    }

}
