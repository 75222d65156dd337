/*
 * Describes one container shadow by its offset, theme color and optional blur and spread radii.
 * Equality is field by field, with a matching hash, so equal shadows are interchangeable in sets
 * and comparisons.
 */
package rokt.model.style

class ContainerShadowModel(
    val offset: Offset,
    val color: ThemeColorModel,
    val blurRadius: Float?,
    val spreadRadius: Float?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerShadowModel) return false

        if (offset != other.offset) return false
        if (color != other.color) return false
        // The nullable radii match when both are null, but a null radius never equals an explicit
        // 0f.
        if (blurRadius != other.blurRadius) return false
        if (spreadRadius != other.spreadRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + (blurRadius?.hashCode() ?: 0)
        result = 31 * result + (spreadRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContainerShadowModel(offset=$offset, color=$color, blurRadius=$blurRadius, " +
                "spreadRadius=$spreadRadius)"
    }
}
