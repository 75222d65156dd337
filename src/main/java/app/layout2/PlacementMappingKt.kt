/*
 * Converts network schema models into UI layout models. The template and image converters share
 * one path: an optional conditional-transition block becomes a PageBlock, then the per-element
 * styles are split or merged into per-property lists. These lists feed a layout or style builder,
 * and the pieces are packed into the result model. toUiModel walks a SchemaNode tree depth-first,
 * passing the same map, binding and layoutType down unchanged. Unsupported transitions,
 * presentation modes and node kinds end in a CodedException.
 */
package app.layout2

import network.model.SchemaPredicate
import app.error.CodedException
import merge.LayerMerger
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.FadeInOut
import network.model.GeneralStylingProperties
import network.model.GroupedDistributionModel
import network.model.GroupedDistributionOwn
import network.model.GroupedDistributionTransitions
import network.model.IndicatorStyles
import network.model.StaticImageModel
import network.model.StaticImageTransitions
import network.model.StatelessStylingBlock
import network.model.ColumnModel
import network.model.RowModel
import network.model.SchemaNode
import network.model.ZStackModel
import rokt.model.style.LayoutState
import rokt.model.style.ThemeUrlModel
import uimodel.ImageUiModel
import transition.TransitionSettings
import text.TextValue
import app.timeline.PageBlock
import uimodel.GroupedDistributionLayout
import rokt.model.style.GroupedSettingsModel
import rokt.model.style.ProgressIndicatorItemStyleModel
import network.model.PresentationMode
import rokt.model.style.StaticLayoutSettings


/**
 * Builds a grouped distribution layout in which every element style is read from that element's
 * default state only, so pressed, hovered and other states are never consulted here.
 */
fun convertTemplate(
    m: GroupedDistributionModel<*>, map: Map<String, Any?>?, layoutType: Int
): GroupedDistributionLayout {
    val styles = m.styles
    // Assigned exactly once inside run, and it stays null when there are no styles or no
    // conditional transitions.
    val transitionBlock: PageBlock?
    run { val ct = styles?.conditionalTransitions
        // Each predicate is converted with the same layoutType. The transition value is cast to
        // GroupedDistributionTransitions, and its own fields reach toRenderNode in the order
        // container, background, border, dimension, flexChild, spacing, with null last.
        transitionBlock = if (ct != null) PageBlock(ct.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            ct.duration, toRenderNode((ct.value as GroupedDistributionTransitions)
                .own?.container, (ct.value as GroupedDistributionTransitions).own
                ?.background, (ct.value as GroupedDistributionTransitions).own
                ?.border, (ct.value as GroupedDistributionTransitions).own
                ?.dimension, (ct.value as GroupedDistributionTransitions).own
                ?.flexChild, (ct.value as GroupedDistributionTransitions).own?.spacing, null))
        else null }
    val elements = styles?.elements; val noItems = emptyList<Nothing>()
    // With no elements the size is 0, and the six lists below are null rather than empty;
    // buildRoot receives them as they are.
    val size = elements?.own?.size ?: 0
    val containers = elements?.own?.map { StatelessStylingBlock((it.default as GroupedDistributionOwn).container) }
    val backgrounds = elements?.own?.map { StatelessStylingBlock((it.default as GroupedDistributionOwn).background) }
    val borders = elements?.own?.map { StatelessStylingBlock((it.default as GroupedDistributionOwn).border) }
    val dimensions = elements?.own?.map { StatelessStylingBlock((it.default as GroupedDistributionOwn).dimension) }
    val flexChildren = elements?.own?.map { StatelessStylingBlock((it.default as GroupedDistributionOwn).flexChild) }
    val spacings = elements?.own?.map { StatelessStylingBlock((it.default as GroupedDistributionOwn).spacing) }
    val root = buildRoot(map, noItems, size, containers, backgrounds, borders, dimensions, flexChildren, spacings)
    // Masking with 0xFF reads each value as an unsigned byte, so -1 becomes 255 while 5 stays 5.
    val viewableItems = m.viewableItems.map { it.toInt() and 0xFF }
    // Only a FadeInOut transition is accepted, and its duration is copied with the flag false. Any
    // other transition type throws CodedException.
    val settings = m.transition.let { if (it is FadeInOut) TransitionSettings(it.settings.duration,
            false) else throw CodedException(false) }
    val prog = GroupedSettingsModel(ArrayList(viewableItems), settings)
    // Starts empty and nothing in this function adds to it.
    val indicators = mutableListOf<IndicatorStyles>()
    // Taken from the first element's default flexChild, falling back to 0 when there are no
    // elements or no order is set.
    val order = elements?.own?.getOrNull(0)?.let { (it.default as GroupedDistributionOwn?)
        ?.flexChild?.order } ?: 0
    return GroupedDistributionLayout(root.properties, root.breakpoints, order,
        root.containerProperties, transitionBlock, prog, indicators)
}

fun convertStaticImage(
    m: StaticImageModel<*>, map: Map<String, Any?>?, layoutType: Int
): ImageUiModel {
    val styles = m.styles
    val transitionBlock: PageBlock?
    run { val ct = styles?.conditionalTransitions
        transitionBlock = if (ct != null) PageBlock(ct.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            ct.duration, toRenderNode(null, (ct.value as StaticImageTransitions).own
                ?.background, (ct.value as StaticImageTransitions).own
                ?.border, (ct.value as StaticImageTransitions).own
                ?.dimension, (ct.value as StaticImageTransitions).own
                ?.flexChild, (ct.value as StaticImageTransitions).own?.spacing, null))
        else null }
    val elements = styles?.elements
    // Stays null when the styles carry no elements.
    val states = elements?.own?.let { own ->
        // Styles cascade from one element to the next, separately for each state.
        var previous: GeneralStylingProperties? = null
        var pressed: GeneralStylingProperties? = null
        var hovered: GeneralStylingProperties? = null
        var disabled: GeneralStylingProperties? = null
        var focused: GeneralStylingProperties? = null
        own.map { block ->
            val current = block.default
            // Each element's default dimension, spacing, flexChild and background are merged with
            // the merged default of the element before it; for the first element, previous is
            // null.
            val merged = GeneralStylingProperties(
                LayerMerger.mergeDimension(current.dimension, previous?.dimension),
                LayerMerger.mergeSpacing(current.spacing, previous?.spacing),
                LayerMerger.mergeFlexChild(current.flexChild, previous?.flexChild),
                LayerMerger.mergeBackground(current.background, previous?.background))
            // The state variables keep their values across elements, so an element's pressed style
            // is its own pressed block merged with the pressed style accumulated from earlier
            // elements. An element without a pressed block passes null as the first argument.
            pressed = LayerMerger.mergeLayoutStyle(block.pressed?.let {
                GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) }, pressed)
            hovered = LayerMerger.mergeLayoutStyle(block.hovered?.let {
                GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) }, hovered)
            disabled = LayerMerger.mergeLayoutStyle(block.disabled?.let {
                GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) }, disabled)
            focused = LayerMerger.mergeLayoutStyle(block.focussed?.let {
                GeneralStylingProperties(it.dimension, it.spacing, it.flexChild, it.background) }, focused)
            // Set only after merging, so the next element cascades from this element's merged
            // default and not from its raw one.
            previous = merged
            // The constructor takes the states in the order default, pressed, hovered, focused,
            // disabled, which differs from the order the variables are updated.
            BasicStateStylingBlock(merged, pressed, hovered, focused, disabled).toStatefulContainerStyle()
        }
    }
    // Borders do not cascade; each element's border blocks are taken as they are.
    val borders = elements?.own?.map {
        BasicStateStylingBlock(it.default.border, it.pressed?.border, it.hovered?.border,
            it.focussed?.border, it.disabled?.border)
    }
    val size = elements?.own?.size ?: 0
    val borderStates = ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>()
    // Copies each element's border block by index into a list typed with nullable border
    // properties, which toStyleSetList receives with the flag false.
    for (index in 0 until size) {
        borderStates.add(BasicStateStylingBlock(borders?.getOrNull(index)?.default,
            borders?.getOrNull(index)?.pressed, borders?.getOrNull(index)?.hovered,
            borders?.getOrNull(index)?.focussed, borders?.getOrNull(index)?.disabled))
    }
    val borderStyles = toStyleSetList(borderStates, false)
    val dataMap = map.normalizeKeys()
    val url = m.url
    // The light and dark URLs are carried into the theme model unchanged.
    val imageUrl = ThemeUrlModel(url.light, url.dark)
    val order = elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
    val alt = m.alt
    return ImageUiModel(states, transitionBlock, dataMap, order, borderStyles, imageUrl, alt)
}

/**
 * Splits each indicator item's state block into one state block per property, so each of the six
 * lists holds one entry per item, in item order.
 */
fun convertIndicatorItems(
    list: List<BasicStateStylingBlock<IndicatorStyles>>, block: PageBlock?
): ProgressIndicatorItemStyleModel {
    // An empty list gives a count of 0 and empty property lists.
    val count: Int? = list.size
    val containers = list.map {
        BasicStateStylingBlock(it.default.container, it.pressed?.container, it.hovered?.container,
            it.focussed?.container, it.disabled?.container)
    }
    val backgrounds = list.map {
        BasicStateStylingBlock(it.default.background, it.pressed?.background, it.hovered?.background,
            it.focussed?.background, it.disabled?.background)
    }
    val borders = list.map {
        BasicStateStylingBlock(it.default.border, it.pressed?.border, it.hovered?.border,
            it.focussed?.border, it.disabled?.border)
    }
    val dimensions = list.map {
        BasicStateStylingBlock(it.default.dimension, it.pressed?.dimension, it.hovered?.dimension,
            it.focussed?.dimension, it.disabled?.dimension)
    }
    val flexChildren = list.map {
        BasicStateStylingBlock(it.default.flexChild, it.pressed?.flexChild, it.hovered?.flexChild,
            it.focussed?.flexChild, it.disabled?.flexChild)
    }
    val spacings = list.map {
        BasicStateStylingBlock(it.default.spacing, it.pressed?.spacing, it.hovered?.spacing,
            it.focussed?.spacing, it.disabled?.spacing)
    }
    // Containers are passed as alignments and backgrounds as itemAligns.
    val root = buildLayout(count = count, alignments = containers, itemAligns = backgrounds,
        borders = borders, dimensions = dimensions, flexChildren = flexChildren, spacings = spacings)
    // Text styles stay out of the layout and are turned into style sets separately.
    val extras = list.map {
        BasicStateStylingBlock(it.default.text, it.pressed?.text, it.hovered?.text,
            it.focussed?.text, it.disabled?.text)
    }
    val extraStyles = extras.buildStyleSets()
    val emptyText = TextValue("")
    // Taken from the first item's default flexChild, or 0 when the list is empty or no order is
    // set.
    val order = list.getOrNull(0)?.default?.flexChild?.order ?: 0
    val items = root.properties
    // The same properties and block are given both to the item settings and to the outer model.
    val itemModel = StaticLayoutSettings(items, block, null, order, extraStyles, 0, emptyText)
    return ProgressIndicatorItemStyleModel(items, root.containerProperties, block, itemModel)
}

/**
 * Maps the mode's ordinal to a layout type one higher, so ordinal 2 gives 3. Ordinals above 3
 * throw CodedException, so the result depends on the declaration order of PresentationMode.
 */
fun toLayoutType(type: PresentationMode): Int {
    return when (type.ordinal) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        else -> throw CodedException(false)
    }
}

fun SchemaNode.toUiModel(
    map: Map<String, Any?>?, dataBinding: PlacementBinding, layoutType: Int
): LayoutState {
    // Children are converted before their parent, so each builder receives finished child models.
    // Any node that is not a column, row or z-stack throws CodedException.
    val result: LayoutState = when (val model = node) {
        is ColumnModel<*, *> -> {
            val children = model.children.map { (it as SchemaNode).toUiModel(map, dataBinding, layoutType) }
            model.toTextLayout(map, children, layoutType, true, false)
        }
        is RowModel<*, *> -> {
            val children = model.children.map { (it as SchemaNode).toUiModel(map, dataBinding, layoutType) }
            model.buildRowModel(map, children, layoutType, true, false)
        }
        is ZStackModel<*, *> -> {
            val children = model.children.map { (it as SchemaNode).toUiModel(map, dataBinding, layoutType) }
            model.toDocument(map, children, layoutType, true)
        }
        else -> throw CodedException(false)
    }
    return result
}
