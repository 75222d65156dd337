/*
 * Holds six optional styling groups for a static icon, all defaulting to null, and names
 * StaticIconStylesSerializer as its serializer. Equality, hash and string form follow the primary
 * constructor's order, with text first, not the alphabetical order that the serializer-facing
 * constructor takes.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = StaticIconStylesSerializer::class) class StaticIconStyles
public constructor(public val `text`: TextStylingProperties? = null, public val `dimension`:
		DimensionStylingProperties? = null, public val `flexChild`: FlexChildStylingProperties? = null,
		public val `spacing`: SpacingStylingProperties? = null, public val `background`:
		BackgroundStylingProperties? = null, public val `border`: BorderStylingProperties? = null) {
	// used by the serializer, which passes its seen-fields mask
	// in the order background, border, dimension, flexChild, spacing, text
	internal constructor(seen1: Int, background: BackgroundStylingProperties?, border: BorderStylingProperties?, dimension: DimensionStylingProperties?, flexChild: FlexChildStylingProperties?, spacing: SpacingStylingProperties?, text: TextStylingProperties?) : this(text, dimension, flexChild, spacing, background, border)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The class is final, so only StaticIconStyles instances can compare equal.
		if (other !is StaticIconStyles) return false
		if (text != other.text) return false
		if (dimension != other.dimension) return false
		if (flexChild != other.flexChild) return false
		if (spacing != other.spacing) return false
		if (background != other.background) return false
		if (border != other.border) return false
		return true
	}

	override fun hashCode(): Int {
		// Border is the only group added after the last multiply, so with only border set to hash
		// b the result is just b.
		var result = (text?.hashCode() ?: 0)
		result = result * 31 + (dimension?.hashCode() ?: 0)
		result = result * 31 + (flexChild?.hashCode() ?: 0)
		result = result * 31 + (spacing?.hashCode() ?: 0)
		result = result * 31 + (background?.hashCode() ?: 0)
		result = result * 31 + (border?.hashCode() ?: 0)
		return result

	}

	// Lists the groups in primary-constructor order, with unset ones shown as null.
	override fun toString(): String =
			"""StaticIconStyles(text=${text}, dimension=${dimension}, flexChild=${flexChild}, spacing=${spacing}, background=${background}, border=${border})"""
}
