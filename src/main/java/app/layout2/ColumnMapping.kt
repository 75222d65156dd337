/*
 * Maps this schema version's column and carousel models into the layout model. A column's styles
 * are rebuilt state by state as row styles, run through the row mapping together with the already
 * mapped children, and the result is repacked as a column model. A carousel keeps only each
 * element's default styles, takes its order from its first element and starts with no children.
 * The small converters between column, row and scrollable column styles copy the same six style
 * groups across.
 */
package app.layout2

import app.timeline.PageBlock
import network.model.BasicStateStylingBlock
import network.model.CarouselDistributionModel
import network.model.ColumnModel
import network.model.ColumnStyle
import network.model.ConditionalStyleTransition
import network.model.LayoutStyle
import network.model.RowElements
import network.model.RowModel
import network.model.RowStyle
import network.model.RowTransitions
import network.model.SchemaPredicate
import network.model.ScrollableColumnStyle
import network.model.StatelessStylingBlock
import rokt.model.style.CarouselModel
import rokt.model.style.CarouselSettingsModel
import rokt.model.style.LayoutState

// The column and carousel mappings of this schema version (PlacementMappingKt.8.kt maps another
// version's column and carousel): a column has a row's styles and fields, so it maps as a row.

fun ColumnModel<*, *>.toTextLayout(
    map: Map<String, Any?>?,
    children: List<LayoutState>,
    layoutType: Int,
    isNativeLayout: Boolean = false,
    isPresentedBelow: Boolean = false,
): rokt.model.style.ColumnModel {
    // Null styles give null row styles; otherwise each element keeps its five states, each
    // converted to a row style.
    val rowStyles = styles?.let { style ->
        LayoutStyle(
            style.elements?.let { elements ->
                RowElements(elements.own.map {
                    // Default is always converted; pressed, hovered, focussed and disabled only
                    // when present, otherwise they stay null.
                    BasicStateStylingBlock(
                        it.default.toRowStyle(), it.pressed?.toRowStyle(), it.hovered?.toRowStyle(),
                        it.focussed?.toRowStyle(), it.disabled?.toRowStyle(),
                    )
                })
            },
            style.conditionalTransitions?.let {
                // The transition keeps its predicates and duration; only its own style is
                // converted, and with no own style it carries a null row style.
                ConditionalStyleTransition(it.predicates, it.duration, RowTransitions(it.value.own?.toRowStyle()))
            },
        )
    }
    // this.children are the column's unmapped children for the row model, while children are the
    // already mapped layout states passed to buildRowModel.
    val row = RowModel(rowStyles, this.children)
        .buildRowModel(map, children, layoutType, isNativeLayout, isPresentedBelow)
    // The column gets the row's values unchanged, so columns and rows differ only in node type;
    // toUiModel later keeps every state for a column but only the default for a row.
    return rokt.model.style.ColumnModel(
        row.properties, row.breakpoints, row.order, row.groupDescendants, row.containerProperties,
        row.transitionProperties, row.children,
    )
}

/**
 * ColumnStyle and RowStyle hold the same six groups, so they are copied unchanged.
 */
fun ColumnStyle.toRowStyle() = RowStyle(container, background, border, dimension, flexChild, spacing)

/**
 * Scrollable column styles become plain column styles, which can then go through toRowStyle.
 */
fun ScrollableColumnStyle.toStyleSpec() = ColumnStyle(container, background, border, dimension, flexChild, spacing)

/**
 * Maps like the one-by-one distribution: only each element's default state, no children yet.
 */
fun CarouselDistributionModel<*>.toTextLayout(map: Map<String, Any?>?, layoutType: Int): CarouselModel {
    // Without styles or conditional transitions the carousel has no transition; each predicate is
    // cast to SchemaPredicate, so another type throws ClassCastException.
    val transition = styles?.conditionalTransitions?.let { block ->
        val own = block.value.own
        // The transition's own style goes in as six style groups, with null for the last argument.
        PageBlock(
            block.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            block.duration,
            toRenderNode(own?.container, own?.background, own?.border, own?.dimension, own?.flexChild, own?.spacing, null),
        )
    }
    // One entry per element; null when the carousel has no styled elements.
    val own = styles?.elements?.own
    // Each style group becomes one stateless block per element, from the default state only: three
    // elements give a count of 3 and three blocks per list; none give 0 and null lists.
    val root = buildRoot(
        map, emptyList(), own?.size ?: 0,
        own?.map { StatelessStylingBlock(it.default?.container) },
        own?.map { StatelessStylingBlock(it.default?.background) },
        own?.map { StatelessStylingBlock(it.default?.border) },
        own?.map { StatelessStylingBlock(it.default?.dimension) },
        own?.map { StatelessStylingBlock(it.default?.flexChild) },
        own?.map { StatelessStylingBlock(it.default?.spacing) },
    )
    // Order comes from the first element's default flex child: order 2 there gives 2, and no
    // elements or no order give 0.
    val order = own?.getOrNull(0)?.default?.flexChild?.order ?: 0
    // ArrayList copies the lists, so later changes to the model's lists don't reach the settings.
    val settings = CarouselSettingsModel(ArrayList(viewableItems), ArrayList(peekThroughSize))
    // Children start as an empty list; order is the value above, not one from buildRoot.
    return CarouselModel(root.properties, root.breakpoints, order, root.containerProperties, settings, transition, ArrayList())
}
