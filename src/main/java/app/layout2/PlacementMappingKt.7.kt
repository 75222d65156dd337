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
import network.model.TextTransform3
import network.model.TextDecoration2
import network.model.TextAlign
import rokt.model.style.TextStylingPropertiesModel
import rokt.model.style.NoneOption
import rokt.model.style.ColorFilter


/**
 * A null style still yields a model. Its optional fields are null, with start alignment and normal
 * font style.
 */
fun toTextStyle(style: TextStylingProperties?): TextStylingPropertiesModel =
    TextStylingPropertiesModel(
        textColor = style?.textColor?.let { it.safeColor() },
        fontSize = style?.fontSize,
        fontFamily = style?.fontFamily,
        fontWeight = style?.fontWeight?.let {
            // This when is exhaustive over the enum, from THIN at W100 up to BLACK at W900 in
            // steps of 100.
            when (it) {
                FontWeight.THIN -> W100
                FontWeight.EXTRA_LIGHT -> W200
                FontWeight.LIGHT -> W300
                FontWeight.NORMAL -> W400
                FontWeight.MEDIUM -> W500
                FontWeight.SEMI_BOLD -> W600
                FontWeight.BOLD -> W700
                FontWeight.EXTRA_BOLD -> W800
                FontWeight.BLACK -> W900
            }
        },
        lineHeight = style?.lineHeight,
        horizontalTextAlign = when (style?.horizontalTextAlign) {
            TextAlign.LEFT -> TextAlignLeft
            TextAlign.RIGHT -> TextAlignRight
            TextAlign.START -> TextAlignStart
            TextAlign.END -> TextAlignEnd
            TextAlign.CENTER -> TextAlignCenter
            TextAlign.JUSTIFY -> TextAlignJustify
            // A missing horizontal alignment defaults to start, while a missing baseline alignment
            // stays null.
            null -> TextAlignStart
        },
        baselineTextAlign = style?.baselineTextAlign?.let {
            when (it) {
                VerticalAlign.TOP -> VerticalTop
                VerticalAlign.MIDDLE -> VerticalCenter
                VerticalAlign.BOTTOM -> VerticalBottom
            }
        },
        fontStyle = when (style?.fontStyle) {
            FontStyle.ITALIC -> StyleItalic
            FontStyle.NORMAL -> StyleNormal
            // A missing font style becomes normal rather than null.
            null -> StyleNormal
        },
        textTransform = style?.textTransform?.let {
            when (it) {
                TextTransform3.UPPERCASE -> TextTransformUppercase
                TextTransform3.CAPITALIZE -> TextTransformCapitalize
                TextTransform3.LOWERCASE -> TextTransformLowercase
                TextTransform3.NONE -> TextTransformNone
            }
        },
        letterSpacing = style?.letterSpacing,
        textDecoration = style?.textDecoration?.let {
            when (it) {
                TextDecoration2.UNDERLINE -> TextDecorationUnderline
                TextDecoration2.LINE_THROUGH -> TextDecorationLineThrough
                TextDecoration2.NONE -> TextDecorationNone
            }
        },
        lineLimit = style?.lineLimit
    )

fun toSpecialStyle(fitSize: FitSize?): ColorFilter? {
    // A null fitSize or a null contentFit gives a null filter, not NoneOption.
    val filter: ColorFilter? = when (fitSize?.contentFit) {
        ContentFit.FILL -> NoneOption
        ContentFit.CONTAIN -> ZeroOpaque
        null -> null
    }
    return filter
}

// Values from [styles] take precedence; missing ones fall back to [other].
fun mergeStyles(styles: IndicatorStyles?, other: IndicatorStyles?): IndicatorStyles? =
    styles?.let { indicatorStyles ->
        val baseContainer = indicatorStyles.container
        val layerStyle = other?.container
        // Reached only when styles is non-null. A null styles returns other unchanged, so two null
        // inputs give null.
        IndicatorStyles(
            container = if (baseContainer == null && layerStyle == null) {
                null
            } else {
                val baseShadow = baseContainer?.shadow
                val layerShadow = layerStyle?.shadow
                // Each field takes the base value first and the other value only when the base is
                // null. The merged container's item and flexChild are always null, whatever either
                // input holds.
                ContainerStylingProperties(
                    justifyContent = baseContainer?.justifyContent ?: layerStyle?.justifyContent,
                    alignItems = baseContainer?.alignItems ?: layerStyle?.alignItems,
                    shadow = if (baseShadow == null && layerShadow == null) {
                        null
                    } else {
                        // Built whenever either side has a shadow. requireNotNull throws
                        // IllegalArgumentException if neither shadow has a color, even when other
                        // shadow fields are set.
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
                    item = null,
                    flexChild = null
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
