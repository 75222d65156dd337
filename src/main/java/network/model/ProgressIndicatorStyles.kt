/*
 * Holds six optional styling groups for a progress indicator, each defaulting to null and handled
 * by the plugin-generated serializer; equals, hashCode and toString all walk the groups in
 * constructor order.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable class ProgressIndicatorStyles
public constructor(public val `container`: ContainerStylingProperties? = null, public val
		`background`: BackgroundStylingProperties? = null, public val `border`:
		BorderStylingProperties? = null, public val `dimension`: DimensionStylingProperties? = null,
		public val `flexChild`: FlexChildStylingProperties? = null, public val `spacing`:
		SpacingStylingProperties? = null) {
	// used by the serializer, which passes its seen-fields mask
	internal constructor(bitMask0: Int, container: ContainerStylingProperties?, background: BackgroundStylingProperties?, border: BorderStylingProperties?, dimension: DimensionStylingProperties?, flexChild: FlexChildStylingProperties?, spacing: SpacingStylingProperties?) : this(container, background, border, dimension, flexChild, spacing)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The class is final, so this check accepts only ProgressIndicatorStyles instances.
		if (other !is ProgressIndicatorStyles) return false
		if (container != other.container) return false
		if (background != other.background) return false
		if (border != other.border) return false
		if (dimension != other.dimension) return false
		if (flexChild != other.flexChild) return false
		if (spacing != other.spacing) return false
		return true
	}

	override fun hashCode(): Int {
		// A null group adds 0; for example, with only container set to hash h, the result is h
		// times 31 to the fifth power, wrapping on Int overflow.
		var result = (container?.hashCode() ?: 0)
		result = result * 31 + (background?.hashCode() ?: 0)
		result = result * 31 + (border?.hashCode() ?: 0)
		result = result * 31 + (dimension?.hashCode() ?: 0)
		result = result * 31 + (flexChild?.hashCode() ?: 0)
		result = result * 31 + (spacing?.hashCode() ?: 0)
		return result
	}

	// Unset groups print as null.
	override fun toString(): String =
			"""ProgressIndicatorStyles(container=${container}, background=${background}, border=${border}, dimension=${dimension}, flexChild=${flexChild}, spacing=${spacing})"""
}
