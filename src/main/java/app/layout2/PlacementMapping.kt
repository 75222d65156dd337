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
import callbacks.CallbackGroup
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.ResponseOption
import network.model.AccessibilityGroupedNode
import network.model.BasicTextNode
import network.model.BottomSheetNode
import network.model.CarouselDistributionNode
import network.model.CloseButtonNode
import network.model.ColumnElements
import network.model.ColumnModel
import network.model.ColumnNode
import network.model.ColumnTransitionStyles
import network.model.ConditionalTransition
import network.model.CreativeNode
import network.model.CreativeResponseNode
import network.model.DataIconNode
import network.model.DataImageNode
import network.model.FadeIn
import network.model.FadeOut
import network.model.GeneralStylingProperties
import network.model.GroupedDistributionNode
import network.model.OneByOneDistributionNode
import network.model.OverlayNode
import network.model.ProgressControlNode
import network.model.ProgressIndicatorNode
import network.model.ReservedNode
import network.model.ResponseAction
import network.model.RichTextNode
import network.model.RowElements
import network.model.RowModel
import network.model.RowNode
import network.model.RowTransitionStyles
import network.model.ScrollableColumnNode
import network.model.ScrollableRowNode
import network.model.StaticIconNode
import network.model.StaticImageNode
import network.model.StaticLinkNode
import network.model.ToggleButtonNode
import network.model.WhenHidden
import network.model.WhenNode
import network.model.ZStackNode
import sorting.ChildComparator
import transitions.TransitionUiModel
import uimodel.BasicTextUiModel
import uimodel.CreativeResponseUiModel
import rokt.model.style.FadeInTransition
import rokt.model.style.FadeOutTransition
import uimodel.ImageUiModel
import rokt.model.style.LayoutState
import rokt.model.style.ThemeUrlModel
import uimodel.WhenTransition
import uimodel.WhenUiModel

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
    val iconText = TextValue((icon as CreativeIcon?)?.name ?: "")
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

@JvmField
val defaultCallback = CallbackGroup(6)

/**
 * Maps one node and, recursively, its whole subtree. The map, layout, dataBinding and layoutType
 * arguments pass unchanged to every child. The responseKey passes down unchanged too, except below
 * a CreativeResponseNode, which substitutes its own key.
 */
fun mapElement(
    node: CreativeNode,
    map: Map<String, Int>,
    layout: OfferLayout,
    responseKey: String?,
    dataBinding: PlacementBinding,
    layoutType: Int
): LayoutState = when (node) {
    is BasicTextNode -> {
        val model = node.model
        val styles = model.styles
        // This is built only when the node declares conditional transitions, and stays null
        // otherwise.
        val transition = styles?.conditionalTransitions?.let { block ->
            val predicates = block.predicates.map { mapPredicate(it, layoutType) }
            val style = block.styles.style
            // Text transitions pass null in the container and border slots. Only the text slot
            // carries text styling here.
            val combined = combineStyles(
                null,
                style?.background,
                null,
                style?.dimension,
                style?.flexChild,
                style?.spacing,
                style?.text
            )
            TransitionUiModel(predicates, block.duration, combined)
        }
        // Text styles are collected alongside the general styles of each state block
        val textStyles = ArrayList<BasicStateStylingBlock<TextStylingProperties>>()
        // This map fills textStyles as a side effect, one entry per block and in the same order,
        // so both lists line up by index. When styles or their elements are null, generalStyles
        // stays null but textStyles is passed on as an empty list.
        val generalStyles = styles?.elements?.own?.map { block ->
            val default = block.default
            val pressed = block.pressed
            val hovered = block.hovered
            val focussed = block.focussed
            val disabled = block.disabled
            textStyles.add(
                BasicStateStylingBlock(default.text, pressed?.text, hovered?.text, focussed?.text, disabled?.text)
            )
            BasicStateStylingBlock(
                GeneralStylingProperties(default.dimension, default.spacing, default.flexChild, default.background),
                GeneralStylingProperties(pressed?.dimension, pressed?.spacing, pressed?.flexChild, pressed?.background),
                GeneralStylingProperties(hovered?.dimension, hovered?.spacing, hovered?.flexChild, hovered?.background),
                GeneralStylingProperties(
                    focussed?.dimension,
                    focussed?.spacing,
                    focussed?.flexChild,
                    focussed?.background
                ),
                GeneralStylingProperties(
                    disabled?.dimension,
                    disabled?.spacing,
                    disabled?.flexChild,
                    disabled?.background
                )
            )
        }
        val generalUiStyles = generalStyles?.let { mapGeneralStyles(it) }
        val properties = mapProperties(map)
        val textUiStyles = mapTextStyles(textStyles)
        val text = PlacementBinding.resolveValue(model.value, responseKey, layout)
        // Order comes from the default state of the first style block only. It falls back to 0
        // when styles, elements, that block or its flexChild are missing.
        val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
        BasicTextUiModel(generalUiStyles, transition, properties, order, textUiStyles, 0, text)
    }
    is ColumnNode -> {
        val model = node.model
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        mapColumn(model, map, children, layoutType, false, false)
    }
    is CreativeResponseNode -> {
        val model = node.model
        val styles = model.styles
        val transition = styles?.conditionalTransitions?.let { block ->
            val predicates = block.predicates.map { mapPredicate(it, layoutType) }
            val style = block.styles.style
            // A response transition has no text slot, so the last argument is null. Container and
            // border are included, unlike for text.
            val combined = combineStyles(
                style?.container,
                style?.background,
                style?.border,
                style?.dimension,
                style?.flexChild,
                style?.spacing,
                null
            )
            TransitionUiModel(predicates, block.duration, combined)
        }
        // Stays null when there are no styles. Otherwise it equals the number of entries in each
        // per-property list built below, since all are mapped from the same blocks.
        val styleCount = styles?.elements?.own?.size
        val containers = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.container,
                block.pressed?.container,
                block.hovered?.container,
                block.focussed?.container,
                block.disabled?.container
            )
        }
        val backgrounds = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.background,
                block.pressed?.background,
                block.hovered?.background,
                block.focussed?.background,
                block.disabled?.background
            )
        }
        val borders = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.border,
                block.pressed?.border,
                block.hovered?.border,
                block.focussed?.border,
                block.disabled?.border
            )
        }
        val dimensions = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.dimension,
                block.pressed?.dimension,
                block.hovered?.dimension,
                block.focussed?.dimension,
                block.disabled?.dimension
            )
        }
        val flexChildren = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.flexChild,
                block.pressed?.flexChild,
                block.hovered?.flexChild,
                block.focussed?.flexChild,
                block.disabled?.flexChild
            )
        }
        val spacings = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.spacing,
                block.pressed?.spacing,
                block.hovered?.spacing,
                block.focussed?.spacing,
                block.disabled?.spacing
            )
        }
        // The three parts of the returned triple go into the ui model in a fixed positional order
        // around the order value.
        val containerStyles = buildContainerStyles(
            map,
            emptyList(),
            styleCount,
            containers,
            backgrounds,
            borders,
            dimensions,
            flexChildren,
            spacings
        )
        // The cast allows a null result, but a non-null value of another type throws
        // ClassCastException.
        val option = PlacementBinding.findLayoutItem(model.responseKey, ResponseOption::class.java, layout) as ResponseOption?
        val action = when (model.action) {
            ResponseAction.Positive -> 1
            else -> 2
        }
        // Children get this node's responseKey, not the inherited one, so text inside a response
        // resolves against this response's option. Sorting happens after mapping, on the mapped
        // children.
        val children = model.children
            .map { mapElement(it, map, layout, model.responseKey, dataBinding, layoutType) }
            .sortedWith(ChildComparator(16))
        val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
        CreativeResponseUiModel(
            containerStyles.first,
            containerStyles.second,
            order,
            containerStyles.third,
            transition,
            children,
            option,
            action
        )
    }
    is DataImageNode -> {
        val model = node.model
        val styles = model.styles
        val transition = styles?.conditionalTransitions?.let { block ->
            val predicates = block.predicates.map { mapPredicate(it, layoutType) }
            val style = block.styles.style
            val border = style?.border
            // Images take a border in transitions but have neither container nor text styling.
            val combined = combineStyles(
                null,
                style?.background,
                border,
                style?.dimension,
                style?.flexChild,
                style?.spacing,
                null
            )
            TransitionUiModel(predicates, block.duration, combined)
        }
        val generalStyles = styles?.elements?.own?.map { block ->
            val default = block.default
            val pressed = block.pressed
            val hovered = block.hovered
            val focussed = block.focussed
            val disabled = block.disabled
            BasicStateStylingBlock(
                GeneralStylingProperties(default.dimension, default.spacing, default.flexChild, default.background),
                GeneralStylingProperties(pressed?.dimension, pressed?.spacing, pressed?.flexChild, pressed?.background),
                GeneralStylingProperties(hovered?.dimension, hovered?.spacing, hovered?.flexChild, hovered?.background),
                GeneralStylingProperties(
                    focussed?.dimension,
                    focussed?.spacing,
                    focussed?.flexChild,
                    focussed?.background
                ),
                GeneralStylingProperties(
                    disabled?.dimension,
                    disabled?.spacing,
                    disabled?.flexChild,
                    disabled?.background
                )
            )
        }
        val image = PlacementBinding.findLayoutItem(model.imageKey, CreativeImage::class.java, layout) as CreativeImage?
        val generalUiStyles = generalStyles?.let { mapGeneralStyles(it) }
        val properties = mapProperties(map)
        // When the image key does not resolve, the light url falls back to an empty string, while
        // dark stays null.
        val url = ThemeUrlModel(image?.light ?: "", image?.dark)
        val alt = image?.alt
        val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
        ImageUiModel(generalUiStyles, transition, properties, order, null, url, alt)
    }
    is StaticImageNode -> mapStaticImage(node.model, map, layoutType)
    is StaticLinkNode -> mapStaticLink(node.model, map, layout, dataBinding, layoutType)
    is RichTextNode -> mapRichText(node.model, map, layout, responseKey, dataBinding, layoutType)
    is RowNode -> {
        val model = node.model
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        mapRow(model, map, children, layoutType, false, false)
    }
    is WhenNode -> {
        val model = node.model
        val properties = mapProperties(map)
        // These predicates are mapped with 1 rather than with the layoutType argument used
        // elsewhere in this function.
        val predicates = model.predicates.map { mapPredicate(it, 1) }
        val children = model.children
        val childModels = children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        // The in and out lists are each optional and may be null independently. Each fade keeps
        // only its duration.
        val transition = model.transition?.let { whenTransition ->
            val inTransitions = whenTransition.inTransition?.map {
                when (it) {
                    is FadeIn -> FadeInTransition(it.settings.duration)
                }
            }
            val outTransitions = whenTransition.outTransition?.map {
                when (it) {
                    is FadeOut -> FadeOutTransition(it.settings.duration)
                }
            }
            WhenTransition(inTransitions, outTransitions)
        }
        // The when is exhaustive over the enum plus null, so an absent hide setting gives 0 rather
        // than a default mode.
        val hide = when (model.hide) {
            WhenHidden.Visually -> 1
            WhenHidden.Functionally -> 2
            null -> 0
        }
        // The order of a conditional node is taken from its first child
        val order = children.ifEmpty { null }?.let {
            mapElement(it[0], map, layout, null, dataBinding, layoutType).order
        } ?: 0
        WhenUiModel(properties, order, predicates, childModels, transition, hide)
    }
    is AccessibilityGroupedNode -> mapAccessibilityGrouped(node.model.child, map, dataBinding, layoutType)
    is ZStackNode -> {
        val model = node.model
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        mapZStack(model, map, children, layoutType, false)
    }
    is CloseButtonNode -> mapCloseButton(node.model, map, layout, dataBinding, layoutType)
    is ReservedNode -> TODO()
    is ToggleButtonNode -> mapToggleButton(node.model, map, layout, dataBinding, layoutType)
    is CarouselDistributionNode -> mapCarouselDistribution(node.model, map, layout, dataBinding, layoutType)
    is ScrollableColumnNode -> {
        val model = node.model
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        val styles = model.styles
        // Each state is converted with mapColumnStyle before the model is rebuilt. Only the
        // default state is always present, and the other states stay null when absent.
        val elements = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                mapColumnStyle(block.default),
                block.pressed?.let { mapColumnStyle(it) },
                block.hovered?.let { mapColumnStyle(it) },
                block.focussed?.let { mapColumnStyle(it) },
                block.disabled?.let { mapColumnStyle(it) }
            )
        }
        // The predicates are carried over as they are, not passed through mapPredicate as in the
        // leaf nodes.
        val transitions = styles?.conditionalTransitions?.let { block ->
            val style = block.styles.style?.let { mapColumnStyle(it) }
            ConditionalTransition(ColumnTransitionStyles(style), block.duration, block.predicates)
        }
        val columnStyles = elements?.let { LayoutStyle(ColumnElements(it), transitions) }
        // This is the same call as for ColumnNode except for the last flag, which is true here.
        mapColumn(ColumnModel(columnStyles, children), map, children, layoutType, false, true)
    }
    is ScrollableRowNode -> {
        val model = node.model
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        val styles = model.styles
        // Each state is converted with mapRowStyle before the model is rebuilt. Only the default
        // state is always present.
        val elements = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                mapRowStyle(block.default),
                block.pressed?.let { mapRowStyle(it) },
                block.hovered?.let { mapRowStyle(it) },
                block.focussed?.let { mapRowStyle(it) },
                block.disabled?.let { mapRowStyle(it) }
            )
        }
        val transitions = styles?.conditionalTransitions?.let { block ->
            val style = block.styles.style?.let { mapRowStyle(it) }
            ConditionalTransition(RowTransitionStyles(style), block.duration, block.predicates)
        }
        val rowStyles = elements?.let { LayoutStyle(RowElements(it), transitions) }
        // This is the same call as for RowNode except for the last flag, which is true here.
        mapRow(RowModel(rowStyles, children), map, children, layoutType, false, true)
    }
    is OneByOneDistributionNode -> mapOneByOneDistribution(node.model, map, layout, dataBinding, layoutType)
    is ProgressIndicatorNode -> mapProgressIndicator(node.model, map, layoutType)
    is DataIconNode -> mapDataIcon(node.model, map, layoutType)
    is StaticIconNode -> mapStaticIcon(node.model, map, layoutType)
    is GroupedDistributionNode -> mapGroupedDistribution(node.model, map, layout, dataBinding, layoutType)
    is OverlayNode -> mapOverlay(node.model, map, layout, dataBinding, layoutType)
    is BottomSheetNode -> mapBottomSheet(node.model, map, layout, dataBinding, layoutType)
    is ProgressControlNode -> mapProgressControl(node.model, map, layoutType)
}
