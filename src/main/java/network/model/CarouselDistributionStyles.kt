/*
 * Immutable holder of six optional style groups, each defaulting to null and encoded through
 * CarouselDistributionStylesSerializer. Equals, hashCode and toString are written out by hand over
 * the same six fields.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = CarouselDistributionStylesSerializer::class)
class CarouselDistributionStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
) {
    companion object {}

    /**
     * All six groups are compared with ==, so two nulls match, while a null never matches a set
     * group.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselDistributionStyles) return false
        if (container != other.container) return false
        if (background != other.background) return false
        if (border != other.border) return false
        if (dimension != other.dimension) return false
        if (flexChild != other.flexChild) return false
        if (spacing != other.spacing) return false
        return true
    }

    /**
     * Uses a 31-multiplier fold with null counted as 0. All null gives 0, and only spacing set
     * with hash h gives h. Only container set gives h * 28629151 (31^5), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = container?.hashCode() ?: 0
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (dimension?.hashCode() ?: 0)
        result = 31 * result + (flexChild?.hashCode() ?: 0)
        result = 31 * result + (spacing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarouselDistributionStyles(container=$container, background=$background, border=$border, dimension=$dimension, flexChild=$flexChild, spacing=$spacing)"
    }

}
