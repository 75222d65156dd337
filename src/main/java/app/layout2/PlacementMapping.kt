/*
 * Converts network layout schema nodes and their per-state styling blocks into the UI layout
 * models used for rendering. mapElement is the recursive entry point: it dispatches on the node's
 * concrete model type. Container nodes first map their children through mapElement, then hand that
 * list to a builder. Leaf nodes build a PageBlock from any conditional transitions, per-state
 * container styles through toContainerStyles, and per-state text or border style sets.
 * toContainerStyles calls toStatefulContainerStyle, which calls toContainerStyle for each state,
 * so properties are merged before they are converted into view models.
 */
package app.layout2

import network.model.SchemaPredicate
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
import network.model.PercentageLength
import network.model.Shadow
import network.model.SpacingStylingProperties
import network.model.TextStylingProperties
import network.model.ZStackContainerStyles
import rokt.model.style.ArrangementType
import rokt.model.style.CommonSettingsInstance
import rokt.model.style.DefaultOptionType
import rokt.model.style.SharedSettingsInstance
import rokt.model.style.StaticLayoutSettings
import rokt.model.style.VerticalAlignment
import rokt.model.style.ContainerChildPropertiesModel
import rokt.model.style.ContainerShadowModel
import rokt.model.style.ContainerStyle
import rokt.model.style.DataIconPlacementModel
import rokt.model.style.DimensionPropertiesModel
import rokt.model.style.Offset
import rokt.model.style.SpacingPropertiesModel
import rokt.model.style.StatefulContainerStyle
import text.TextValue
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.ResponseOption
import network.model.ColumnElements
import network.model.ColumnModel
import network.model.ColumnTransitions
import network.model.ConditionalStyleTransition
import network.model.FadeIn
import network.model.FadeOut
import network.model.GeneralStylingProperties
import network.model.RowElements
import network.model.RowModel
import network.model.RowTransitions
import network.model.StaticLinkNode
import network.model.AccessibilityGroupedModel
import network.model.BasicTextModel
import network.model.BottomSheetModel
import network.model.CarouselDistributionModel
import network.model.CloseButtonModel
import network.model.CreativeResponseModel
import network.model.DataImageModel
import network.model.GroupedDistributionModel
import network.model.OneByOneDistributionModel
import network.model.OverlayModel
import network.model.ProgressControlModel
import network.model.ProgressIndicatorModel
import network.model.RichTextModel
import network.model.SchemaNode
import network.model.ScrollableColumnModel
import network.model.ScrollableRowModel
import network.model.StaticIconModel
import network.model.StaticImageModel
import network.model.ToggleButtonStateTriggerModel
import network.model.ZStackModel
import network.model.CookieCategory
import uimodel.CreativeResponseUiModel
import rokt.model.style.FadeInTransition
import rokt.model.style.FadeOutTransition
import uimodel.ImageUiModel
import rokt.model.style.LayoutState
import rokt.model.style.ThemeUrlModel
import rokt.model.style.WhenTransition
import rokt.model.style.WhenModel

/**
 * Builds a container shadow, with an absent offsetX or offsetY becoming 0. If an offset is
 * fractional, toInt drops the fraction toward zero, so 2.7 becomes 2. The color goes through
 * safeColor, and the blur and spread radii pass through unchanged.
 */
fun Shadow.toLayoutFrame() = ContainerShadowModel(
    Offset(offsetX?.toInt() ?: 0, offsetY?.toInt() ?: 0),
    color.safeColor(),
    blurRadius,
    spreadRadius,
)

/**
 * Copies the stack styles into ContainerStylingProperties by position, with a constant null in the
 * fifth argument, so the argument order here must follow that constructor's parameter order.
 */
fun ZStackContainerStyles.toScreenModel() = ContainerStylingProperties(
    justifyContent,
    alignItems,
    shadow,
    overflow,
    null,
    blur,
)

/**
 * Maps a data-bound icon node to its placement model, which holds per-state container styles, an
 * optional conditional PageBlock, the normalized map, an order, text style sets, border style sets
 * and the icon text. layoutType is forwarded into each predicate conversion.
 */
fun DataIconModel<*>.toPlacementModel(
    map: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int,
): DataIconPlacementModel {
    // The conditional transitions carry predicates, a duration and one style value, and that style
    // is combined into a single render node for the PageBlock.
    val node = styles?.conditionalTransitions
    val pageBlock = if (node != null) {
        // Each predicate is cast to SchemaPredicate, so a predicate of any other type throws a
        // ClassCastException here.
        val children = node.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) }
        val defaultStyle = node.value.own
        val border = defaultStyle?.border
        // The container slot is null for icons, while border and text both take part, unlike the
        // data image branch of mapElement, which passes no text.
        val renderNode = toRenderNode(
            null,
            defaultStyle?.background,
            border,
            defaultStyle?.dimension,
            defaultStyle?.flexChild,
            defaultStyle?.spacing,
            defaultStyle?.text,
        )
        // pageBlock is null whenever styles or their conditional transitions are absent.
        PageBlock(children, node.duration, renderNode)
    } else {
        null
    }

    // Text styles are collected per state alongside the layout styles
    val textStates = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
    // mapTo fills layoutStates while the lambda appends to textStates, so both end with one entry
    // per state block in the same order. With no element styles, layoutStates stays null and
    // textStates stays empty.
    val layoutStates = styles?.elements?.own?.let { states ->
        states.mapTo(ArrayList(states.size)) { state ->
            val defaultStyle = state.default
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
            // Only dimension, spacing, flex child and background go into the general block; text
            // and border are kept in their own lists so each becomes a separate list of style
            // sets.
            BasicStateStylingBlock(
                GeneralStylingProperties(defaultStyle.dimension, defaultStyle.spacing, defaultStyle.flexChild, defaultStyle.background),
                GeneralStylingProperties(pressed?.dimension, pressed?.spacing, pressed?.flexChild, pressed?.background),
                GeneralStylingProperties(hovered?.dimension, hovered?.spacing, hovered?.flexChild, hovered?.background),
                GeneralStylingProperties(focussed?.dimension, focussed?.spacing, focussed?.flexChild, focussed?.background),
                GeneralStylingProperties(disabled?.dimension, disabled?.spacing, disabled?.flexChild, disabled?.background),
            )
        }
    }

    // Border styles are pulled out per state block, and the result is null when the node has no
    // element styles.
    val borderStates = styles?.elements?.own?.map { state ->
        BasicStateStylingBlock(
            state.default.border,
            state.pressed?.border,
            state.hovered?.border,
            state.focussed?.border,
            state.disabled?.border,
        )
    }

    // Builds a non-null list with exactly stateCount entries, one per state block. getOrNull
    // guards each read, so an index without a border entry gives a block of nulls instead of
    // throwing.
    val stateCount = styles?.elements?.own?.size ?: 0
    val borderBlocks = ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>()
    for (index in 0 until stateCount) {
        borderBlocks.add(
            BasicStateStylingBlock(
                borderStates?.getOrNull(index)?.default,
                borderStates?.getOrNull(index)?.pressed,
                borderStates?.getOrNull(index)?.hovered,
                borderStates?.getOrNull(index)?.focussed,
                borderStates?.getOrNull(index)?.disabled,
            )
        )
    }

    // toContainerStyles lets later entries inherit from earlier ones, so the block order from the
    // schema decides the result.
    val containerStyles = layoutStates?.let { toContainerStyles(it) }
    val normalizedMap = map.normalizeKeys()
    val textStyleSets = textStates.buildStyleSets()
    // Border blocks go through toStyleSetList with a false flag, while the text blocks use
    // buildStyleSets.
    val borderStyleSets = toStyleSetList(borderBlocks, false)
    // The looked-up item is cast to CreativeIcon?, so a missing item gives empty icon text rather
    // than an error.
    val icon = PlacementBinding.findLayoutItem(iconKey, CreativeIcon::class.java, layout)
    val iconText = TextValue((icon as CreativeIcon?)?.name ?: "")
    // The node's order is read from the first state block's default flex-child order. It falls
    // back to 0 when styles, elements, the first block, flex child or order is missing, and it is
    // the value the creative response branch sorts its children by.
    val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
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
 * Expands one state block into a StatefulContainerStyle, converting the default from its own
 * properties and every other present state from its properties merged over the default's. An
 * absent state stays null rather than copying the default; for example, a pressed state that sets
 * only background takes its dimension, spacing and flex child from default.
 */
fun BasicStateStylingBlock<GeneralStylingProperties>.toStatefulContainerStyle(): StatefulContainerStyle {
    val base = default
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
 * Walks the list in order and keeps five running merged values in the locals below across lambda
 * calls. Each non-default state is merged only over the previous value for that same state.
 * toStatefulContainerStyle then layers each state over this entry's merged default, giving the
 * order: own values, then earlier entries' values for that state, then this entry's default. For
 * example, if entry 0 sets default spacing and entry 1 sets only a dimension, entry 1 still gets
 * that spacing.
 */
fun toContainerStyles(list: List<BasicStateStylingBlock<GeneralStylingProperties>>): ArrayList<StatefulContainerStyle> {
    // Running values are null before the first entry, so the first entry is merged against
    // nothing.
    var defaultStyle: GeneralStylingProperties? = null
    var pressedStyle: GeneralStylingProperties? = null
    var hoveredStyle: GeneralStylingProperties? = null
    var focussedStyle: GeneralStylingProperties? = null
    var disabledStyle: GeneralStylingProperties? = null
    // Each entry inherits unset properties from the merged entries before it
    return list.mapTo(ArrayList(list.size)) { block ->
        val base = block.default
        val mergedDefault = GeneralStylingProperties(
            LayerMerger.mergeDimension(base.dimension, defaultStyle?.dimension),
            LayerMerger.mergeSpacing(base.spacing, defaultStyle?.spacing),
            LayerMerger.mergeFlexChild(base.flexChild, defaultStyle?.flexChild),
            LayerMerger.mergeBackground(base.background, defaultStyle?.background),
        )
        // The running default is updated before the states, but the state merges below do not read
        // it; states meet the default only inside toStatefulContainerStyle.
        defaultStyle = mergedDefault
        // This entry's pressed values go first and the running pressed value second. When this
        // entry has no pressed state, the first argument is null.
        pressedStyle = LayerMerger.mergeLayoutStyle(
            block.pressed?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            pressedStyle,
        )
        hoveredStyle = LayerMerger.mergeLayoutStyle(
            block.hovered?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            hoveredStyle,
        )
        focussedStyle = LayerMerger.mergeLayoutStyle(
            block.focussed?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            focussedStyle,
        )
        disabledStyle = LayerMerger.mergeLayoutStyle(
            block.disabled?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            disabledStyle,
        )
        // Each output entry is built from the running values at that point, so entry n reflects
        // entries 0 to n only.
        BasicStateStylingBlock(mergedDefault, pressedStyle, hoveredStyle, focussedStyle, disabledStyle)
            .toStatefulContainerStyle()
    }
}

/**
 * Converts the four raw property groups into a ContainerStyle. Dimension always yields a model,
 * while spacing, flex child and background become null when their input is null. Enum cases are
 * matched by ordinal position, so reordering those enums in the network model changes which
 * constant is chosen.
 */
fun toContainerStyle(
    dimension: DimensionStylingProperties?,
    spacing: SpacingStylingProperties?,
    flexChild: FlexChildStylingProperties?,
    background: BackgroundStylingProperties?,
): ContainerStyle {
    val dimensionModel = if (dimension != null) {
        val width = dimension.width
        // Only FitSize and FixedSize2 widths are recognized, and a width of any other type leaves
        // both fitWidth and fixedWidth null.
        val fitWidth = (width as? FitSize)?.let { toSpecialStyle(it) }
        // toInt drops any fraction, so a fixed width of 120.6 becomes 120.
        val fixedWidth = (width as? FixedSize2)?.let { it.value.toInt() }
        // The schema's width has no percentage kind; a percentage height is divided by 100 below.
        val percentageWidth: Float? = null
        val minWidth = dimension.minWidth?.toInt()
        val maxWidth = dimension.maxWidth?.toInt()
        val height = dimension.height
        // FitLength ordinal 0 maps to WRAP_HEIGHT and ordinal 1 to FILL_HEIGHT, and any further
        // ordinal throws CodedException.
        val fitHeight: DefaultOptionType? = (height as? FitLength)?.let {
            when (it.value.ordinal) {
                0 -> CommonSettingsInstance.WRAP_HEIGHT
                1 -> CommonSettingsInstance.FILL_HEIGHT
                else -> throw CodedException(false)
            }
        }
        // The three height casts cannot overlap, so at most one of fitHeight, fixedHeight and
        // percentageHeight is set, and a height of another type leaves all three null.
        val fixedHeight = (height as? FixedLength)?.let { it.value.toInt() }
        val percentageHeight = (height as? PercentageLength)?.let { it.value / 100 }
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
        // With no dimension input, every field is null except the fit width, which is whatever
        // toSpecialStyle returns for null.
        DimensionPropertiesModel(toSpecialStyle(null), null, null, null, null, null, null, null, null, null, null)
    }

    val spacingModel = if (spacing != null) {
        // Padding and margin are both parsed with parseInsets from the raw spacing values.
        val padding = parseInsets(spacing.padding)
        val margin = parseInsets(spacing.margin)
        val offset = spacing.offset
        val offsetModel = if (offset != null) {
            // Two values are requested, and a missing first or second value becomes 0, so an
            // offset with a single value gives Offset(x, 0).
            val values = parseTokenAt(2, offset)
            Offset(values.getOrNull(0) ?: 0, values.getOrNull(1) ?: 0)
        } else {
            // An absent offset still produces a concrete Offset(0, 0) whenever spacing exists, so
            // SpacingPropertiesModel never receives a null offset from this code.
            Offset(0, 0)
        }
        SpacingPropertiesModel(padding, margin, offsetModel)
    } else {
        null
    }

    val flexChildModel = if (flexChild != null) {
        val alignSelf = flexChild.alignSelf
        // One alignSelf value feeds two models. Ordinals 0 to 3 map to start, center, end and
        // stretch in both the ArrangementType and VerticalAlignment families, and a higher ordinal
        // throws CodedException. For example, ordinal 2 yields ALIGN_SELF_END here and END below.
        val alignSelfModel: ArrangementType? = if (alignSelf != null) {
            when (alignSelf.ordinal) {
                0 -> CommonSettingsInstance.ALIGN_SELF_START
                1 -> CommonSettingsInstance.ALIGN_SELF_CENTER
                2 -> CommonSettingsInstance.ALIGN_SELF_END
                3 -> CommonSettingsInstance.ALIGN_SELF_STRETCH
                else -> throw CodedException(false)
            }
        } else {
            null
        }
        // This must stay in step with the mapping above, since both read the same alignSelf
        // ordinal.
        val justifySelfModel: VerticalAlignment? = if (alignSelf != null) {
            when (alignSelf.ordinal) {
                0 -> SharedSettingsInstance.START
                1 -> SharedSettingsInstance.CENTER
                2 -> SharedSettingsInstance.END
                3 -> SharedSettingsInstance.STRETCH
                else -> throw CodedException(false)
            }
        } else {
            null
        }
        val order = flexChild.order
        val weight = flexChild.weight
        // The constructor takes weight before order, the reverse of the reading order above.
        ContainerChildPropertiesModel(weight, order, alignSelfModel, justifySelfModel)
    } else {
        null
    }

    // The background is converted with toBindingModel, and an absent background becomes null.
    val backgroundModel = if (background != null) background.toBindingModel() else null
    return ContainerStyle(dimensionModel, spacingModel, flexChildModel, backgroundModel)
}

/**
 * Recursively maps one schema node to its LayoutState, and throws on the cast when node is null or
 * not a SchemaNode. map, layout, dataBinding and layoutType pass unchanged down the tree.
 * responseKey changes only below a creative response, where it becomes that response's key, and
 * when a conditional node's first child is mapped again for its order, where it becomes null.
 */
fun mapElement(
    node: Any?,
    map: Map<String, Any?>?,
    layout: OfferLayout?,
    responseKey: String?,
    dataBinding: PlacementBinding,
    layoutType: Int
): LayoutState = when (val model = (node as SchemaNode).node) {
    is BasicTextModel<*> -> {
        val styles = model.styles
        // Text transitions pass null for the container and border slots, so only background,
        // dimension, flex child, spacing and text take part.
        val transition = styles?.conditionalTransitions?.let { block ->
            val predicates = block.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) }
            val style = block.value.own
            val combined = toRenderNode(
                null,
                style?.background,
                null,
                style?.dimension,
                style?.flexChild,
                style?.spacing,
                style?.text
            )
            PageBlock(predicates, block.duration, combined)
        }
        // Text styles are collected alongside the general styles of each state block
        val textStyles = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
        // textStyles is filled as a side effect of this map, so it matches generalStyles in length
        // and order and stays empty when there are no element styles.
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
        val generalUiStyles = generalStyles?.let { toContainerStyles(it) }
        val properties = map.normalizeKeys()
        val textUiStyles = textStyles.buildStyleSets()
        // The text is resolved from the model's value against the responseKey set by the nearest
        // enclosing creative response, which is null at the top of the tree.
        val text = PlacementBinding.resolveValue(model.value, responseKey, layout)
        val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
        // The sixth argument is a constant 0 for static text.
        StaticLayoutSettings(generalUiStyles, transition, properties, order, textUiStyles, 0, text)
    }
    is ColumnModel<*, *> -> {
        // Children are mapped first, so the whole subtree is converted before toTextLayout runs.
        // The two false flags separate this case from the scrollable column below, which passes
        // true as the last flag.
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        model.toTextLayout(map, children, layoutType, false, false)
    }
    is CreativeResponseModel<*, *> -> {
        // Unlike the other leaves, a creative response splits its styles into six per-property
        // state lists, and buildLayout combines them.
        val styles = model.styles
        val transition = styles?.conditionalTransitions?.let { block ->
            val predicates = block.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) }
            val style = block.value.own
            val combined = toRenderNode(
                style?.container,
                style?.background,
                style?.border,
                style?.dimension,
                style?.flexChild,
                style?.spacing,
                null
            )
            PageBlock(predicates, block.duration, combined)
        }
        // styleCount and all six lists below are null when the node has no element styles.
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
        // The second argument is always an empty list here, and the properties, breakpoints and
        // container properties of the result feed the UI model below.
        val containerStyles = buildLayout(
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
        // The action comes from the matching ResponseOption: isPositive true gives 1, while false,
        // null or a missing option gives 2.
        val option = PlacementBinding.findLayoutItem(model.responseKey, ResponseOption::class.java, layout) as ResponseOption?
        val action = when (option?.isPositive) {
            true -> 1
            else -> 2
        }
        // Children get this response's key instead of the incoming one and are then sorted by
        // order. sortedWith is stable, so orders 2, 0, 2 become 0, 2, 2 with the two 2s kept in
        // schema sequence.
        val children = model.children
            .map { mapElement(it, map, layout, model.responseKey, dataBinding, layoutType) }
            .sortedWith(compareBy { it.order })
        val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
        CreativeResponseUiModel(
            containerStyles.properties,
            containerStyles.breakpoints,
            order,
            containerStyles.containerProperties,
            transition,
            children,
            option,
            action
        )
    }
    is DataImageModel<*> -> {
        val styles = model.styles
        // Image transitions include border but no text style.
        val transition = styles?.conditionalTransitions?.let { block ->
            val predicates = block.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) }
            val style = block.value.own
            val border = style?.border
            val combined = toRenderNode(
                null,
                style?.background,
                border,
                style?.dimension,
                style?.flexChild,
                style?.spacing,
                null
            )
            PageBlock(predicates, block.duration, combined)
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
        // The image is looked up by imageKey and cast to CreativeImage?. Without a match, the
        // light URL falls back to empty, and dark and alt stay null.
        val image = PlacementBinding.findLayoutItem(model.imageKey, CreativeImage::class.java, layout) as CreativeImage?
        val generalUiStyles = generalStyles?.let { toContainerStyles(it) }
        val properties = map.normalizeKeys()
        val url = ThemeUrlModel(image?.light ?: "", image?.dark)
        val alt = image?.alt
        val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
        // The fifth argument is always null for data images.
        ImageUiModel(generalUiStyles, transition, properties, order, null, url, alt)
    }
    is StaticImageModel<*> -> convertStaticImage(model, map, layoutType)
    is StaticLinkNode<*, *> -> model.toOfferModel(map, layout, dataBinding, layoutType)
    is RichTextModel<*> -> model.buildLayoutModel(map, layout, responseKey, dataBinding, layoutType)
    is RowModel<*, *> -> {
        // A row follows the same steps as a column: children are mapped first, then buildRowModel
        // is called with both flags false.
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        model.buildRowModel(map, children, layoutType, false, false)
    }
    is network.model.WhenModel<*, *> -> {
        val properties = map.normalizeKeys()
        // Predicates here are converted with a fixed 1 rather than the incoming layoutType used by
        // every other branch.
        val predicates = model.predicates.map { (it as SchemaPredicate).toElementModel(1) }
        val children = model.children
        val childModels = children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        // Only FadeIn is accepted in the in list and only FadeOut in the out list, and any other
        // transition throws NoWhenBranchMatchedException. An absent list stays null, and an absent
        // transition leaves the whole value null.
        val transition = model.transition?.let { whenTransition ->
            val inTransitions = whenTransition.inTransition?.map {
                when (it) {
                    is FadeIn -> FadeInTransition(it.settings.duration)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val outTransitions = whenTransition.outTransition?.map {
                when (it) {
                    is FadeOut -> FadeOutTransition(it.settings.duration)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            WhenTransition(inTransitions, outTransitions)
        }
        // Visually maps to 1, Functionally to 2 and no setting to 0. The when has no else branch,
        // so every CookieCategory case must be listed here for the code to compile.
        val hide = when (model.hide) {
            CookieCategory.Visually -> 1
            CookieCategory.Functionally -> 2
            null -> 0
        }
        // The order of a conditional node is taken from its first child
        val order = children.ifEmpty { null }?.let {
            // The first child is mapped a second time with a null responseKey, separately from
            // childModels, and only its order is kept. With no children, the order is 0.
            mapElement(it[0], map, layout, null, dataBinding, layoutType).order
        } ?: 0
        WhenModel(properties, order, predicates, childModels, transition, hide)
    }
    is AccessibilityGroupedModel<*> -> (model.child as SchemaNode).toUiModel(map, dataBinding, layoutType)
    is ZStackModel<*, *> -> {
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        model.toDocument(map, children, layoutType, false)
    }
    is CloseButtonModel<*, *> -> model.toPlacementModel(map, layout, dataBinding, layoutType)
    is ToggleButtonStateTriggerModel<*, *> -> model.toOfferModel(map, layout, dataBinding, layoutType)
    is CarouselDistributionModel<*> -> model.toTextLayout(map, layoutType)
    is ScrollableColumnModel<*, *> -> {
        // A scrollable column maps its children and then rebuilds its styles into a plain
        // ColumnModel, so that it reuses the column builder.
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        val styles = model.styles
        // Each state is converted with toStyleSpec before the model is rebuilt. Only the
        // default state is always present, and the other states stay null when absent.
        val elements = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.toStyleSpec(),
                block.pressed?.let { it.toStyleSpec() },
                block.hovered?.let { it.toStyleSpec() },
                block.focussed?.let { it.toStyleSpec() },
                block.disabled?.let { it.toStyleSpec() }
            )
        }
        // The predicates are carried over as they are, not passed through toElementModel as in the
        // leaf nodes.
        val transitions = styles?.conditionalTransitions?.let { block ->
            val style = block.value.own?.let { it.toStyleSpec() }
            // If the transition has no own style, ColumnTransitions holds null while the
            // predicates and duration are kept.
            ConditionalStyleTransition(block.predicates, block.duration, ColumnTransitions(style))
        }
        // Without element styles, the column gets null styles even when conditional transitions
        // exist, because transitions are attached only inside this let.
        val columnStyles = elements?.let { LayoutStyle(ColumnElements(it), transitions) }
        // This is the same call as for a column except for the last flag, which is true here.
        ColumnModel(columnStyles, children).toTextLayout(map, children, layoutType, false, true)
    }
    is ScrollableRowModel<*, *> -> {
        // A scrollable row maps its children and then rebuilds its styles into a plain RowModel,
        // mirroring the scrollable column.
        val children = model.children.map { mapElement(it, map, layout, responseKey, dataBinding, layoutType) }
        val styles = model.styles
        // Each state is converted with toRowStyle before the model is rebuilt. Only the default
        // state is always present.
        val elements = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.toRowStyle(),
                block.pressed?.let { it.toRowStyle() },
                block.hovered?.let { it.toRowStyle() },
                block.focussed?.let { it.toRowStyle() },
                block.disabled?.let { it.toRowStyle() }
            )
        }
        val transitions = styles?.conditionalTransitions?.let { block ->
            val style = block.value.own?.let { it.toRowStyle() }
            // If the transition has no own style, RowTransitions holds null while the predicates
            // and duration are kept.
            ConditionalStyleTransition(block.predicates, block.duration, RowTransitions(style))
        }
        // Without element styles, the row gets null styles and any conditional transitions are
        // dropped, as in the scrollable column.
        val rowStyles = elements?.let { LayoutStyle(RowElements(it), transitions) }
        // This is the same call as for a row except for the last flag, which is true here.
        RowModel(rowStyles, children).buildRowModel(map, children, layoutType, false, true)
    }
    is OneByOneDistributionModel<*> -> model.toOneByOneDistributionLayout(map, layoutType)
    is ProgressIndicatorModel<*> -> model.toPlacement(map, layout, dataBinding, layoutType)
    is DataIconModel<*> -> model.toPlacementModel(map, layout, dataBinding, layoutType)
    is StaticIconModel<*> -> model.toLayoutModel(map, layoutType)
    is GroupedDistributionModel<*> -> convertTemplate(model, map, layoutType)
    is OverlayModel<*, *> -> model.buildPlacement(map, layout, dataBinding, layoutType)
    is BottomSheetModel<*, *> -> model.buildPlacement(map, layout, dataBinding, layoutType)
    is ProgressControlModel<*, *> -> model.toProgressControlLayout(map, layout, dataBinding, layoutType)
    // A node kind the mapping does not know.
    else -> TODO()
}
