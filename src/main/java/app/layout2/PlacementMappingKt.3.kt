/*
 * Turns network style models into layout settings for rich text and row components.
 * buildLayoutModel gathers a text element's conditional transition, its container styles folded
 * across entries, text and link style sets, scroll target type and bound value into
 * DynamicLayoutSettings. buildRowModel splits each row style entry into parallel state blocks, one
 * list per style group, supplies a default width when none is set, and passes them to buildLayout
 * to make a RowModel. toRowStyle copies a scrollable row style into a RowStyle.
 */
package app.layout2

import network.model.SchemaPredicate
import merge.LayerMerger
import app.timeline.PageBlock
import rokt.model.style.DynamicLayoutSettings
import rokt.model.style.RowModel
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.DimensionStylingProperties
import network.model.FitSize
import network.model.RichTextModel
import network.model.RowNode
import network.model.RowStyle
import network.model.ScrollTarget
import network.model.ScrollableRowStyle
import network.model.GeneralStylingProperties
import network.model.TextStylingProperties
import java.util.ArrayList
import rokt.model.style.LayoutState

/**
 * Reads styles, openLinks and value from the receiver. componentTree is passed through after key
 * normalization, while offerLayout and layoutId are used only to resolve the bound value.
 */
fun RichTextModel<*>.buildLayoutModel(
    componentTree: Map<String, Any?>?,
    offerLayout: OfferLayout?,
    layoutId: String?,
    dataBinding: PlacementBinding,
    layoutType: Int
): DynamicLayoutSettings {
    val layoutStyle = styles
    // Null when the style has no conditional transitions. Otherwise each predicate is cast to
    // SchemaPredicate, so any other predicate type throws ClassCastException, and is converted
    // using layoutType.
    val conditionalTransitionBlock = layoutStyle?.conditionalTransitions?.let { transition ->
        val predicates = transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) }
        val transitionStyle = transition.value.own
        // Text transitions have no container or border, so those slots are null while the text
        // style is passed through.
        val style = toRenderNode(
            null,
            transitionStyle?.background,
            null,
            transitionStyle?.dimension,
            transitionStyle?.flexChild,
            transitionStyle?.spacing,
            transitionStyle?.text
        )
        PageBlock(predicates, transition.duration, style)
    }

    // Filled inside the container map below, one block per own entry in the same order. It holds
    // each state's raw text, with nothing carried between entries.
    val textStyles = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
    // These five accumulators live outside the lambda so each entry's result feeds the next.
    // Because map visits entries in list order, reordering entries changes the output. Example:
    // with three entries, the third entry's pressed style is its own pressed values merged with
    // the result already folded from entries one and two.
    var defaultStyle: GeneralStylingProperties? = null
    var pressedStyle: GeneralStylingProperties? = null
    var hoveredStyle: GeneralStylingProperties? = null
    var focussedStyle: GeneralStylingProperties? = null
    var disabledStyle: GeneralStylingProperties? = null
    val containerStyles = layoutStyle?.elements?.own?.map { block ->
        val pressed = block.pressed
        val hovered = block.hovered
        val focussed = block.focussed
        val disabled = block.disabled
        textStyles.add(
            BasicStateStylingBlock(
                block.default.text,
                pressed?.text,
                hovered?.text,
                focussed?.text,
                disabled?.text
            )
        )
        // Each state's style is merged with the one carried over from the previous entry.
        val defaultState = block.default
        // Each LayerMerger call gets the entry's own value first and the carried value second. On
        // the first entry every carried value is null.
        val mergedDefault = GeneralStylingProperties(
            LayerMerger.mergeDimension(defaultState.dimension, defaultStyle?.dimension),
            LayerMerger.mergeSpacing(defaultState.spacing, defaultStyle?.spacing),
            LayerMerger.mergeFlexChild(defaultState.flexChild, defaultStyle?.flexChild),
            LayerMerger.mergeBackground(defaultState.background, defaultStyle?.background)
        )
        // Assigned before the next entry runs, so it becomes that entry's carried default.
        defaultStyle = mergedDefault
        // An entry with no pressed state passes null to mergeLayoutStyle together with the carried
        // pressed style; the same holds for the three states below.
        pressedStyle = LayerMerger.mergeLayoutStyle(
            pressed?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            pressedStyle
        )
        hoveredStyle = LayerMerger.mergeLayoutStyle(
            hovered?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            hoveredStyle
        )
        focussedStyle = LayerMerger.mergeLayoutStyle(
            focussed?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            focussedStyle
        )
        disabledStyle = LayerMerger.mergeLayoutStyle(
            disabled?.let { GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) },
            disabledStyle
        )
        // Each container style reflects the merged values of all entries up to and including this
        // one.
        BasicStateStylingBlock(mergedDefault, pressedStyle, hoveredStyle, focussedStyle, disabledStyle)
            .toStatefulContainerStyle()
    }

    val linkStyles = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
    // Link text for each state goes through towApp before it is stored. As with the text list,
    // nothing is carried between entries.
    layoutStyle?.elements?.link?.map { block ->
        linkStyles.add(
            BasicStateStylingBlock(
                block.default.text.towApp(),
                block.pressed?.text?.towApp(),
                block.hovered?.text?.towApp(),
                block.focussed?.text?.towApp(),
                block.disabled?.text?.towApp()
            )
        )
    }

    val normalizedComponentTree = componentTree.normalizeKeys()
    // Text and link lists become separate style sets. With no element styles, both lists are
    // empty.
    val textStates = textStyles.buildStyleSets()
    val linkStates = linkStyles.buildStyleSets()
    // Internally maps to 1. Every other value, including null, maps to 2.
    val scrollTargetType = when (openLinks) {
        ScrollTarget.Internally -> 1
        else -> 2
    }
    // The receiver's value is resolved against layoutId and offerLayout.
    val boundValue = PlacementBinding.resolveValue(value, layoutId, offerLayout)
    // Only the first own entry's default flexChild order counts. For example, order 3 there gives
    // 3, and no entries or no order gives 0.
    val order = layoutStyle?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0

    return DynamicLayoutSettings(
        containerStyles,
        conditionalTransitionBlock,
        normalizedComponentTree,
        order,
        textStates,
        scrollTargetType,
        linkStates,
        boundValue
    )
}

/**
 * Unlike buildLayoutModel, nothing is merged across entries here: each entry's states are kept as
 * given. isPresentedBelow is forwarded as isFirstChildSticky.
 */
fun network.model.RowModel<*, *>.buildRowModel(
    componentTree: Map<String, Any?>?,
    children: List<LayoutState>,
    layoutType: Int,
    isNativeLayout: Boolean = false,
    isPresentedBelow: Boolean = false
): RowModel {
    val firstStyle = styles?.elements?.own?.firstOrNull()?.default
    val currentDimension = firstStyle?.dimension
    // Without a width on the first style, a default width is used and the other values are kept.
    val dimension = if (currentDimension?.width != null) {
        currentDimension
    } else {
        // FitSize() fills the width slot. If the first style is missing, every other value is
        // null. Example: a first style with only height 40 becomes width FitSize and height 40,
        // with the rest null.
        DimensionStylingProperties(
            firstStyle?.dimension?.minWidth,
            firstStyle?.dimension?.maxWidth,
            FitSize(),
            firstStyle?.dimension?.minHeight,
            firstStyle?.dimension?.maxHeight,
            firstStyle?.dimension?.height,
            firstStyle?.dimension?.rotateZ
        )
    }

    val layoutStyle = styles
    val conditionalTransitionBlock = layoutStyle?.conditionalTransitions?.let { transition ->
        val predicates = transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) }
        val transitionStyle = transition.value.own
        // Row transitions include container and border but pass null for text.
        val style = toRenderNode(
            transitionStyle?.container,
            transitionStyle?.background,
            transitionStyle?.border,
            transitionStyle?.dimension,
            transitionStyle?.flexChild,
            transitionStyle?.spacing,
            null
        )
        PageBlock(predicates, transition.duration, style)
    }

    val elements = layoutStyle?.elements?.own
    // Null rather than zero when there are no own entries; the six lists below are then null too.
    val itemsCount = elements?.size
    // Each of the six lists has one block per entry, so index i of every list describes entry i
    // across the default, pressed, hovered, focussed and disabled states.
    val containers = elements?.map {
        BasicStateStylingBlock(
            it.default.container,
            it.pressed?.container,
            it.hovered?.container,
            it.focussed?.container,
            it.disabled?.container
        )
    }
    val backgrounds = elements?.map {
        BasicStateStylingBlock(
            it.default.background,
            it.pressed?.background,
            it.hovered?.background,
            it.focussed?.background,
            it.disabled?.background
        )
    }
    val borders = elements?.map {
        BasicStateStylingBlock(
            it.default.border,
            it.pressed?.border,
            it.hovered?.border,
            it.focussed?.border,
            it.disabled?.border
        )
    }
    val dimensions = elements?.map {
        BasicStateStylingBlock(
            it.default.dimension,
            it.pressed?.dimension,
            it.hovered?.dimension,
            it.focussed?.dimension,
            it.disabled?.dimension
        )
    }
    val flexChildren = elements?.map {
        BasicStateStylingBlock(
            it.default.flexChild,
            it.pressed?.flexChild,
            it.hovered?.flexChild,
            it.focussed?.flexChild,
            it.disabled?.flexChild
        )
    }
    val spacings = elements?.map {
        BasicStateStylingBlock(
            it.default.spacing,
            it.pressed?.spacing,
            it.hovered?.spacing,
            it.focussed?.spacing,
            it.disabled?.spacing
        )
    }

    val layout = buildLayout(
        componentTree,
        children,
        itemsCount,
        containers,
        backgrounds,
        borders,
        dimensions,
        flexChildren,
        spacings,
        dimension,
        isFirstChildSticky = isPresentedBelow
    )
    // Same rule as in buildLayoutModel: only entry 0's default flexChild order counts, and it
    // falls back to 0.
    val order = elements?.getOrNull(0)?.default?.flexChild?.order ?: 0

    // Properties, breakpoints, container properties and children come from buildLayout. Order, the
    // native flag and the transition are added here.
    return RowModel(
        layout.properties,
        layout.breakpoints,
        order,
        isNativeLayout,
        layout.containerProperties,
        conditionalTransitionBlock,
        layout.children
    )
}

/**
 * Copies the six style groups unchanged into a RowStyle.
 */
fun ScrollableRowStyle.toRowStyle(): RowStyle =
    RowStyle(container, background, border, dimension, flexChild, spacing)
