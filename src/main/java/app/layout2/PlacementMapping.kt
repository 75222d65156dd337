package app.layout2

import app.di2.CoreDependencyFactory
import app.error.CodedException
import app.timeline.PageBlock
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.OfferLayout
import merge.LayerMerger
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.ContainerStylingProperties
import network.model.DataIconModel
import network.model.DimensionStylingProperties
import network.model.FitLength
import network.model.FitSize
import network.model.FixedLength
import network.model.FixedSize2
import network.model.FlexChildStylingProperties
import network.model.LayoutStyle
import network.model.PaddingSpec
import network.model.PercentageLength
import network.model.Shadow
import network.model.SpacingStylingProperties
import network.model.TextStylingProperties
import network.model.ZStackContainerStyles
import rokt.model.style.AlignSelf
import rokt.model.style.ContainerChildPropertiesModel
import rokt.model.style.ContainerShadowModel
import rokt.model.style.ContainerStyle
import rokt.model.style.DataIconPlacementModel
import rokt.model.style.DimensionPropertiesModel
import rokt.model.style.HeightFit
import rokt.model.style.JustifySelf
import rokt.model.style.Offset
import rokt.model.style.SpacingPropertiesModel
import rokt.model.style.StatefulContainerStyle
import rokt.model.style.StyleConstants
import rokt.model.style.WrapHeight
import text.TextValue

val pool = CoreDependencyFactory(6)

fun Shadow.toLayoutFrame() = ContainerShadowModel(
    Offset(offsetX?.toInt() ?: 0, offsetY?.toInt() ?: 0),
    parseColor(color),
    blurRadius,
    spreadRadius,
)

/**
 * The fifth property is always passed as null here.
 */
fun ZStackContainerStyles.toScreenModel() = ContainerStylingProperties(
    justifyContent,
    alignItems,
    shadow,
    overflow,
    null,
    blur,
)

fun DataIconModel.toPlacementModel(
    map: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int,
): DataIconPlacementModel {
    val node = elements?.node
    val pageBlock = if (node != null) {
        val children = node.children.map { toElementModel(it, layoutType) }
        val defaultStyle = node.nodeStyles.defaultStyle
        val border = defaultStyle?.border
        val renderNode = toRenderNode(
            null,
            defaultStyle?.background,
            border,
            defaultStyle?.dimension,
            defaultStyle?.flexChild,
            defaultStyle?.spacing,
            defaultStyle?.text,
        )
        // pageBlock is null whenever elements or their node is absent.
        PageBlock(children, node.kind, renderNode)
    } else {
        null
    }

    // Text styles are collected per state alongside the layout styles
    val textStates = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
    // textStates is filled inside this mapping, so text entry i always belongs to layout entry i.
    // When there are no states, both stay empty or null.
    val layoutStates = elements?.styles?.states?.let { states ->
        states.mapTo(ArrayList(states.size)) { state ->
            val defaultStyle = state.defaultState
            val pressed = state.pressed
            val hovered = state.hovered
            val focussed = state.focussed
            val disabled = state.disabled
            textStates.add(
                BasicStateStylingBlock(
                    defaultStyle.text,
                    pressed?.text,
                    hovered?.text,
                    focussed?.text,
                    disabled?.text,
                )
            )
            BasicStateStylingBlock(
                LayoutStyle(defaultStyle.dimension, defaultStyle.spacing, defaultStyle.flexChild, defaultStyle.background),
                LayoutStyle(pressed?.dimension, pressed?.spacing, pressed?.flexChild, pressed?.background),
                LayoutStyle(hovered?.dimension, hovered?.spacing, hovered?.flexChild, hovered?.background),
                LayoutStyle(focussed?.dimension, focussed?.spacing, focussed?.flexChild, focussed?.background),
                LayoutStyle(disabled?.dimension, disabled?.spacing, disabled?.flexChild, disabled?.background),
            )
        }
    }

    val borderStates = elements?.styles?.states?.map { state ->
        BasicStateStylingBlock(
            state.defaultState.border,
            state.pressed?.border,
            state.hovered?.border,
            state.focussed?.border,
            state.disabled?.border,
        )
    }

    val stateCount = elements?.styles?.states?.size ?: 0
    val borderBlocks = ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>()
    // Builds one border block per state, in the same order as the layout and text states.
    for (index in 0 until stateCount) {
        borderBlocks.add(
            BasicStateStylingBlock(
                borderStates?.getOrNull(index)?.defaultState,
                borderStates?.getOrNull(index)?.pressed,
                borderStates?.getOrNull(index)?.hovered,
                borderStates?.getOrNull(index)?.focussed,
                borderStates?.getOrNull(index)?.disabled,
            )
        )
    }

    val containerStyles = layoutStates?.let { toContainerStyles(it) }
    val normalizedMap = normalizeKeys(map)
    val textStyleSets = buildStyleSets(textStates)
    val borderStyleSets = toStyleSetList(borderBlocks, false)
    val icon = PlacementBinding.findLayoutItem(iconKey, CreativeIcon::class.java, layout)
    val iconText = TextValue(icon?.a() ?: "")
    // Only the first state's default flex child supplies the order; it is 0 when any part of that
    // chain is absent.
    val order = elements?.styles?.states?.getOrNull(0)?.defaultState?.flexChild?.order ?: 0
    return DataIconPlacementModel(
        containerStyles,
        pageBlock,
        normalizedMap,
        order,
        textStyleSets,
        borderStyleSets,
        iconText,
    )
}

/**
 * For every state, the state's own value is passed first and the default's value second; keep that
 * argument order in all four merges.
 */
fun BasicStateStylingBlock<LayoutStyle>.toStatefulContainerStyle(): StatefulContainerStyle {
    val base = defaultState
    val defaultStyle = toContainerStyle(base.dimension, base.spacing, base.flexChild, base.background)
    // Each state falls back to the default state's properties
    val pressedStyle = pressed?.let {
        toContainerStyle(
            LayerMerger.mergeDimension(it.dimension, base.dimension),
            LayerMerger.mergeSpacing(it.spacing, base.spacing),
            LayerMerger.mergeFlexChild(it.flexChild, base.flexChild),
            LayerMerger.mergeBackground(it.background, base.background),
        )
    }
    val hoveredStyle = hovered?.let {
        toContainerStyle(
            LayerMerger.mergeDimension(it.dimension, base.dimension),
            LayerMerger.mergeSpacing(it.spacing, base.spacing),
            LayerMerger.mergeFlexChild(it.flexChild, base.flexChild),
            LayerMerger.mergeBackground(it.background, base.background),
        )
    }
    val focussedStyle = focussed?.let {
        toContainerStyle(
            LayerMerger.mergeDimension(it.dimension, base.dimension),
            LayerMerger.mergeSpacing(it.spacing, base.spacing),
            LayerMerger.mergeFlexChild(it.flexChild, base.flexChild),
            LayerMerger.mergeBackground(it.background, base.background),
        )
    }
    val disabledStyle = disabled?.let {
        toContainerStyle(
            LayerMerger.mergeDimension(it.dimension, base.dimension),
            LayerMerger.mergeSpacing(it.spacing, base.spacing),
            LayerMerger.mergeFlexChild(it.flexChild, base.flexChild),
            LayerMerger.mergeBackground(it.background, base.background),
        )
    }
    return StatefulContainerStyle(defaultStyle, pressedStyle, hoveredStyle, focussedStyle, disabledStyle)
}

/**
 * Runs across the list in order: each entry's default is merged over the merged default of the
 * entry before it, and each of pressed, hovered, focussed and disabled is merged over the same
 * state's running value. Reordering the list changes the results, and an empty list gives an empty
 * result.
 */
fun toContainerStyles(list: ArrayList<BasicStateStylingBlock<LayoutStyle>>): ArrayList<StatefulContainerStyle> {
    var defaultStyle: LayoutStyle? = null
    var pressedStyle: LayoutStyle? = null
    var hoveredStyle: LayoutStyle? = null
    var focussedStyle: LayoutStyle? = null
    var disabledStyle: LayoutStyle? = null
    // Each entry inherits unset properties from the merged entries before it
    return list.mapTo(ArrayList(list.size)) { block ->
        val base = block.defaultState
        val mergedDefault = LayoutStyle(
            LayerMerger.mergeDimension(base.dimension, defaultStyle?.dimension),
            LayerMerger.mergeSpacing(base.spacing, defaultStyle?.spacing),
            LayerMerger.mergeFlexChild(base.flexChild, defaultStyle?.flexChild),
            LayerMerger.mergeBackground(base.background, defaultStyle?.background),
        )
        // This has to be stored before the next entry runs, because that entry merges over it.
        defaultStyle = mergedDefault
        pressedStyle = LayerMerger.mergeLayoutStyle(
            block.pressed?.let { LayoutStyle(it.dimension, it.spacing, it.flexChild, it.background) },
            pressedStyle,
        )
        hoveredStyle = LayerMerger.mergeLayoutStyle(
            block.hovered?.let { LayoutStyle(it.dimension, it.spacing, it.flexChild, it.background) },
            hoveredStyle,
        )
        focussedStyle = LayerMerger.mergeLayoutStyle(
            block.focussed?.let { LayoutStyle(it.dimension, it.spacing, it.flexChild, it.background) },
            focussedStyle,
        )
        disabledStyle = LayerMerger.mergeLayoutStyle(
            block.disabled?.let { LayoutStyle(it.dimension, it.spacing, it.flexChild, it.background) },
            disabledStyle,
        )
        BasicStateStylingBlock(mergedDefault, pressedStyle, hoveredStyle, focussedStyle, disabledStyle)
            .toStatefulContainerStyle()
    }
}

fun toContainerStyle(
    dimension: DimensionStylingProperties?,
    spacing: SpacingStylingProperties?,
    flexChild: FlexChildStylingProperties?,
    background: BackgroundStylingProperties?,
): ContainerStyle {
    val dimensionModel = if (dimension != null) {
        val width = dimension.width
        val fitWidth = (width as? FitSize)?.let { toSpecialStyle(it) }
        val fixedWidth = (width as? FixedSize2)?.let { it.size.toInt() }
        // The percentage is divided by 100 before it is stored; height below does the same.
        val percentageWidth = (width as? PaddingSpec)?.let { it.percentage / 100 }
        val minWidth = dimension.minWidth?.toInt()
        val maxWidth = dimension.maxWidth?.toInt()
        val height = dimension.height
        val fitHeight: HeightFit? = (height as? FitLength)?.let {
            // Maps by enum ordinal, so reordering or adding constants to the fit enum changes this
            // mapping. Any ordinal other than 0 or 1 throws CodedException.
            when (it.fit.ordinal) {
                0 -> WrapHeight
                1 -> StyleConstants.FILL_HEIGHT
                else -> throw CodedException(false)
            }
        }
        val fixedHeight = (height as? FixedLength)?.let { it.size.toInt() }
        val percentageHeight = (height as? PercentageLength)?.let { it.percentage / 100 }
        val minHeight = dimension.minHeight?.toInt()
        val maxHeight = dimension.maxHeight?.toInt()
        val rotateZ = dimension.rotateZ
        DimensionPropertiesModel(
            fitWidth,
            fixedWidth,
            percentageWidth,
            minWidth,
            maxWidth,
            fitHeight,
            fixedHeight,
            percentageHeight,
            minHeight,
            maxHeight,
            rotateZ,
        )
    } else {
        // A missing dimension still yields a model whose width fit comes from
        // toSpecialStyle(null), unlike spacing, flex child and background, which become null.
        DimensionPropertiesModel(toSpecialStyle(null), null, null, null, null, null, null, null, null, null, null)
    }

    val spacingModel = if (spacing != null) {
        val padding = parseInsets(spacing.padding)
        val margin = parseInsets(spacing.margin)
        val offset = spacing.offset
        val offsetModel = if (offset != null) {
            // Up to two values are read from the offset. Any that are missing become 0, so a
            // single value v gives Offset(v, 0).
            val values = parseTokenAt(2, offset)
            Offset(values.getOrNull(0) ?: 0, values.getOrNull(1) ?: 0)
        } else {
            Offset(0, 0)
        }
        SpacingPropertiesModel(padding, margin, offsetModel)
    } else {
        null
    }

    val flexChildModel = if (flexChild != null) {
        val alignSelf = flexChild.alignSelf
        val alignSelfModel: AlignSelf? = if (alignSelf != null) {
            // The same alignSelf ordinal drives both the AlignSelf value here and the JustifySelf
            // value below. The two `when` blocks must stay in step, and an ordinal above 3 throws
            // in both.
            when (alignSelf.ordinal) {
                0 -> StyleConstants.ALIGN_SELF_START
                1 -> JustifySelf.ALIGN_SELF_CENTER
                2 -> JustifySelf.ALIGN_SELF_END
                3 -> JustifySelf.ALIGN_SELF_STRETCH
                else -> throw CodedException(false)
            }
        } else {
            null
        }
        val justifySelfModel: JustifySelf? = if (alignSelf != null) {
            when (alignSelf.ordinal) {
                0 -> JustifySelf.START
                1 -> JustifySelf.CENTER
                2 -> JustifySelf.END
                3 -> JustifySelf.STRETCH
                else -> throw CodedException(false)
            }
        } else {
            null
        }
        val order = flexChild.order
        val weight = flexChild.weight
        // The constructor takes weight before order, which is the reverse of the order in which
        // they are read above.
        ContainerChildPropertiesModel(weight, order, alignSelfModel, justifySelfModel)
    } else {
        null
    }

    val backgroundModel = if (background != null) toBindingModel(background) else null
    return ContainerStyle(dimensionModel, spacingModel, flexChildModel, backgroundModel)
}
