/*
 * Carries a node's size constraints: width and height fields, each with optional fixed,
 * percentage, minimum and maximum figures, plus an optional Z rotation. Equality checks all eleven
 * fields, and hashCode folds the same fields in the same order, so equal models hash alike. Every
 * field is nullable, so a model with nothing set is valid, and its hash stays 0 through every
 * step.
 */
package rokt.model.style

class DimensionPropertiesModel(
    val width: ColorFilter?,
    val fixWidth: Int?,
    val percentageWidth: Float?,
    val minWidth: Int?,
    val maxWidth: Int?,

    val height: DefaultOptionType?,
    val fixHeight: Int?,
    val percentageHeight: Float?,
    val minHeight: Int?,
    val maxHeight: Int?,

    val rotateZ: Float?,
) {
    /**
     * No field is treated as derived from another, so a model with fixWidth 100 and a null
     * percentageWidth differs from one with fixWidth 100 and percentageWidth 50f.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DimensionPropertiesModel) return false

        if (width != other.width) return false
        if (fixWidth != other.fixWidth) return false
        if (percentageWidth != other.percentageWidth) return false
        if (minWidth != other.minWidth) return false
        if (maxWidth != other.maxWidth) return false
        if (height != other.height) return false
        if (fixHeight != other.fixHeight) return false
        if (percentageHeight != other.percentageHeight) return false
        if (minHeight != other.minHeight) return false
        if (maxHeight != other.maxHeight) return false
        if (rotateZ != other.rotateZ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width?.hashCode() ?: 0
        result = 31 * result + (fixWidth?.hashCode() ?: 0)
        result = 31 * result + (percentageWidth?.hashCode() ?: 0)
        result = 31 * result + (minWidth?.hashCode() ?: 0)
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (fixHeight?.hashCode() ?: 0)
        result = 31 * result + (percentageHeight?.hashCode() ?: 0)
        result = 31 * result + (minHeight?.hashCode() ?: 0)
        result = 31 * result + (maxHeight?.hashCode() ?: 0)
        result = 31 * result + (rotateZ?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field as a name=value pair, including the nulls, so absent constraints show up
     * explicitly in logs.
     */
    override fun toString(): String {
        return "DimensionPropertiesModel(width=$width, fixWidth=$fixWidth, percentageWidth=$percentageWidth, " +
                "minWidth=$minWidth, maxWidth=$maxWidth, height=$height, fixHeight=$fixHeight, " +
                "percentageHeight=$percentageHeight, minHeight=$minHeight, maxHeight=$maxHeight, rotateZ=$rotateZ)"
    }
}
