/*
 * Converts network-layer text and fit-size styling into the rendering model's settings values, and
 * merges two indicator style sets field by field. toTextStyle maps each enum to its settings
 * counterpart and copies numeric and string fields straight through. toSpecialStyle picks a color
 * filter from the content fit. mergeStyles resolves the container and its shadow inline, using the
 * base value first, and hands background, border, dimension, flex child, spacing and text to
 * separate merge helpers. None of these functions hold state, so they can be called in any order.
 */
package app.layout2

import merge.LayerMerger
import network.model.IndicatorStyles
import network.model.ContainerStylingProperties
import network.model.TextStylingProperties
import network.model.FitSize
import network.model.Shadow
import network.model.ContentFit
import network.model.FontWeight
import network.model.VerticalAlign
import network.model.FontStyle
import network.model.TextTransform
import network.model.TextDecoration
import rokt.model.style.CommonSettingsInstance
import rokt.model.style.SharedSettingsInstance
import network.model.TextAlign
import rokt.model.style.TextStylingPropertiesModel
import rokt.model.style.NoneOption
import rokt.model.style.ColorFilter


/**
 * A null style gives a model whose fields are all null except horizontalTextAlign and fontStyle,
 * which get defaults. textColor goes through safeColor only when a color is present.
 */
fun toTextStyle(style: TextStylingProperties?): TextStylingPropertiesModel =
    TextStylingPropertiesModel(
        textColor = style?.textColor?.let { it.safeColor() },
        fontSize = style?.fontSize,
        fontFamily = style?.fontFamily,
        fontWeight = style?.fontWeight?.let {
            // This when is exhaustive over the enum, from W100 up to W900 in steps of 100.
            when (it) {
                FontWeight.W100 -> CommonSettingsInstance.W100
                FontWeight.W200 -> CommonSettingsInstance.W200
                FontWeight.W300 -> CommonSettingsInstance.W300
                FontWeight.W400 -> CommonSettingsInstance.W400
                FontWeight.W500 -> CommonSettingsInstance.W500
                FontWeight.W600 -> CommonSettingsInstance.W600
                FontWeight.W700 -> CommonSettingsInstance.W700
                FontWeight.W800 -> CommonSettingsInstance.W800
                FontWeight.W900 -> CommonSettingsInstance.W900
            }
        },
        lineHeight = style?.lineHeight,
        horizontalTextAlign = when (style?.horizontalTextAlign) {
            TextAlign.Left -> SharedSettingsInstance.TextAlignLeft
            TextAlign.Right -> SharedSettingsInstance.TextAlignRight
            TextAlign.Start -> SharedSettingsInstance.TextAlignStart
            TextAlign.End -> SharedSettingsInstance.TextAlignEnd
            TextAlign.Center -> SharedSettingsInstance.TextAlignCenter
            TextAlign.Justify -> SharedSettingsInstance.TextAlignJustify
            // A missing alignment falls back to Start instead of staying null, unlike fontWeight,
            // baselineTextAlign or textTransform, which stay null when absent.
            null -> SharedSettingsInstance.TextAlignStart
        },
        baselineTextAlign = style?.baselineTextAlign?.let {
            // Vertical alignment is mapped by position: Super to top, Baseline to center and Sub
            // to bottom.
            when (it) {
                VerticalAlign.Super -> CommonSettingsInstance.VerticalTop
                VerticalAlign.Baseline -> CommonSettingsInstance.VerticalCenter
                VerticalAlign.Sub -> CommonSettingsInstance.VerticalBottom
            }
        },
        fontStyle = when (style?.fontStyle) {
            FontStyle.Italic -> CommonSettingsInstance.StyleItalic
            FontStyle.Normal -> CommonSettingsInstance.StyleNormal
            // A null style and a style without fontStyle both end up as Normal.
            null -> CommonSettingsInstance.StyleNormal
        },
        textTransform = style?.textTransform?.let {
            when (it) {
                TextTransform.Uppercase -> SharedSettingsInstance.TextTransformUppercase
                TextTransform.Capitalize -> SharedSettingsInstance.TextTransformCapitalize
                TextTransform.Lowercase -> SharedSettingsInstance.TextTransformLowercase
                TextTransform.None -> SharedSettingsInstance.TextTransformNone
            }
        },
        letterSpacing = style?.letterSpacing,
        textDecoration = style?.textDecoration?.let {
            when (it) {
                TextDecoration.Underline -> SharedSettingsInstance.TextDecorationUnderline
                TextDecoration.StrikeThrough -> SharedSettingsInstance.TextDecorationLineThrough
                TextDecoration.None -> SharedSettingsInstance.TextDecorationNone
            }
        },
        lineLimit = style?.lineLimit
    )

/**
 * Returns the filter chosen by the content fit. The when lists every ContentFit value plus null,
 * so adding a new fit value forces a new branch here.
 */
fun toSpecialStyle(fitSize: FitSize?): ColorFilter? {
    // A null fitSize or a null fit gives a null filter, not NoneOption.
    val filter: ColorFilter? = when (fitSize?.value) {
        // FitWidth yields the NoneOption singleton, which is a non-null value and so differs from
        // the null result for a missing fit.
        ContentFit.FitWidth -> NoneOption.INSTANCE
        ContentFit.WrapContent -> SharedSettingsInstance.ZeroOpaque
        null -> null
    }
    return filter
}

// Values from [styles] take precedence; missing ones fall back to [other].
fun mergeStyles(styles: IndicatorStyles?, other: IndicatorStyles?): IndicatorStyles? =
    styles?.let { indicatorStyles ->
        val baseContainer = indicatorStyles.container
        // When other is null, every fallback below is null and the base container values are
        // copied unchanged. When styles itself is null, the whole function returns other as it is,
        // which may also be null.
        val layerStyle = other?.container
        IndicatorStyles(
            container = if (baseContainer == null && layerStyle == null) {
                // The container stays null only when neither side has one. If just one side has
                // one, the result copies that side's fields.
                null
            } else {
                val baseShadow = baseContainer?.shadow
                val layerShadow = layerStyle?.shadow
                // Each field takes the base value first and the other value only when the base is
                // null.
                ContainerStylingProperties(
                    justifyContent = baseContainer?.justifyContent ?: layerStyle?.justifyContent,
                    alignItems = baseContainer?.alignItems ?: layerStyle?.alignItems,
                    shadow = if (baseShadow == null && layerShadow == null) {
                        // As with the container, a shadow is built whenever at least one side has
                        // one.
                        null
                    } else {
                        // requireNotNull throws IllegalArgumentException when neither shadow has a
                        // color, so a merged shadow needs a color from at least one side. For
                        // example, a base shadow with offsetX 2 and no color, merged with another
                        // shadow with offsetX 5 and a color, gives offsetX 2 and the other
                        // shadow's color.
                        Shadow(
                            offsetX = baseShadow?.offsetX ?: layerShadow?.offsetX,
                            offsetY = baseShadow?.offsetY ?: layerShadow?.offsetY,
                            blurRadius = baseShadow?.blurRadius ?: layerShadow?.blurRadius,
                            spreadRadius = baseShadow?.spreadRadius
                                ?: layerShadow?.spreadRadius,
                            color = requireNotNull(baseShadow?.color ?: layerShadow?.color)
                        )
                    },
                    overflow = baseContainer?.overflow ?: layerStyle?.overflow,
                    gap = baseContainer?.gap ?: layerStyle?.gap,
                    blur = baseContainer?.blur ?: layerStyle?.blur
                )
            },
            background = LayerMerger.mergeBackground(indicatorStyles.background, other?.background),
            border = mergeStyle(indicatorStyles.border, other?.border),
            dimension = LayerMerger.mergeDimension(indicatorStyles.dimension, other?.dimension),
            flexChild = LayerMerger.mergeFlexChild(indicatorStyles.flexChild, other?.flexChild),
            spacing = LayerMerger.mergeSpacing(indicatorStyles.spacing, other?.spacing),
            text = mergeTextStyle(indicatorStyles.text, other?.text)
        )
    } ?: other
