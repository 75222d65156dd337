/*
 * Combines two layers of node styling field by field: wherever the primary layer has a non-null
 * value it wins, and the fallback fills the remaining gaps. mergeLayoutStyle splits each
 * GeneralStylingProperties into its four groups and hands each pair to the matching helper, so
 * precedence is decided per field rather than per group. No method keeps state, so they can be
 * called in any order.
 */
package merge

import network.model.BackgroundStylingProperties
import network.model.DimensionStylingProperties
import network.model.FlexChildStylingProperties
import network.model.GeneralStylingProperties
import network.model.SpacingStylingProperties

/**
 * Merges one style layer over another: each field takes the first argument's value and falls back
 * to the second's. Both null gives null.
 */
object LayerMerger {
    /**
     * A primary with width set and height null, over a fallback with both set, yields the
     * primary's width and the fallback's height.
     */
    fun mergeDimension(
        primary: DimensionStylingProperties?,
        fallback: DimensionStylingProperties?,
    ): DimensionStylingProperties? {
        // With only one side null, that side's fields all read as null, so the result carries the
        // other side's values unchanged.
        if (primary == null && fallback == null) return null
        return DimensionStylingProperties(
            minWidth = primary?.minWidth ?: fallback?.minWidth,
            maxWidth = primary?.maxWidth ?: fallback?.maxWidth,
            width = primary?.width ?: fallback?.width,
            minHeight = primary?.minHeight ?: fallback?.minHeight,
            maxHeight = primary?.maxHeight ?: fallback?.maxHeight,
            height = primary?.height ?: fallback?.height,
            rotateZ = primary?.rotateZ ?: fallback?.rotateZ,
        )
    }

    fun mergeSpacing(primary: SpacingStylingProperties?, fallback: SpacingStylingProperties?): SpacingStylingProperties? {
        if (primary == null && fallback == null) return null
        return SpacingStylingProperties(
            padding = primary?.padding ?: fallback?.padding,
            margin = primary?.margin ?: fallback?.margin,
            offset = primary?.offset ?: fallback?.offset,
        )
    }

    fun mergeFlexChild(
        primary: FlexChildStylingProperties?,
        fallback: FlexChildStylingProperties?,
    ): FlexChildStylingProperties? {
        if (primary == null && fallback == null) return null
        return FlexChildStylingProperties(
            weight = primary?.weight ?: fallback?.weight,
            order = primary?.order ?: fallback?.order,
            alignSelf = primary?.alignSelf ?: fallback?.alignSelf,
        )
    }

    fun mergeBackground(
        primary: BackgroundStylingProperties?,
        fallback: BackgroundStylingProperties?,
    ): BackgroundStylingProperties? {
        if (primary == null && fallback == null) return null
        return BackgroundStylingProperties(
            backgroundColor = primary?.backgroundColor ?: fallback?.backgroundColor,
            backgroundImage = primary?.backgroundImage ?: fallback?.backgroundImage,
        )
    }

    fun mergeLayoutStyle(
        primary: GeneralStylingProperties?,
        fallback: GeneralStylingProperties?,
    ): GeneralStylingProperties? {
        // Without this check two null inputs would give an object whose four groups are all null,
        // instead of null itself.
        if (primary == null && fallback == null) return null
        // A primary that sets only spacing still picks up the fallback's dimension, flex child and
        // background.
        return GeneralStylingProperties(
            mergeDimension(primary?.dimension, fallback?.dimension),
            mergeSpacing(primary?.spacing, fallback?.spacing),
            mergeFlexChild(primary?.flexChild, fallback?.flexChild),
            mergeBackground(primary?.background, fallback?.background),
        )
    }
}
