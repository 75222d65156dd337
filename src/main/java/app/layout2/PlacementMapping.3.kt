/*
 * Two extension functions turn a one-by-one distribution model and a progress control model into
 * their layout types. Each builds an optional conditional transition block from the model's
 * predicates, duration and styles. Each then splits the per-element styles into six parallel
 * lists, one per property, and passes them to a builder whose three-part result fills the layout.
 * The distribution variant keeps only default styles and passes no children, while the progress
 * control maps its children first and keeps the pressed, hovered, focussed and disabled variants.
 */
package app.layout2

import network.model.SchemaPredicate
import app.timeline.PageBlock
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.FadeInOut
import network.model.OneByOneDistributionModel
import network.model.ProgressControlModel
import network.model.Direction
import network.model.StatelessStylingBlock
import rokt.model.style.OneByOneDistributionLayout
import rokt.model.style.ProgressControlLayout
import rokt.model.style.ProgressionDirection
import transition.TransitionSettings

fun OneByOneDistributionModel<*>.toOneByOneDistributionLayout(
    data: Map<String, Any?>?,
    layoutType: Int
): OneByOneDistributionLayout {
    // Stays null when styles or conditionalTransitions is absent; every predicate must be a
    // SchemaPredicate or the cast throws ClassCastException.
    val conditionalTransitions = styles?.conditionalTransitions?.let { transition ->
        val transitionStyles = transition.value.own
        PageBlock(
            transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            transition.duration,
            toRenderNode(
                transitionStyles?.container, transitionStyles?.background,
                transitionStyles?.border, transitionStyles?.dimension,
                transitionStyles?.flexChild, transitionStyles?.spacing, null
            )
        )
    }
    // Falls back to 0 when styles or elements are missing, and in that case the six lists below
    // are null rather than empty.
    val size = styles?.elements?.own?.size ?: 0
    // Each list follows element order, so index i in every one of the six lists refers to the same
    // element; only the default state is kept.
    val containers = styles?.elements?.own?.map { StatelessStylingBlock(it.default.container) }
    val backgrounds = styles?.elements?.own?.map { StatelessStylingBlock(it.default.background) }
    val borders = styles?.elements?.own?.map { StatelessStylingBlock(it.default.border) }
    val dimensions = styles?.elements?.own?.map { StatelessStylingBlock(it.default.dimension) }
    val flexChildren = styles?.elements?.own?.map { StatelessStylingBlock(it.default.flexChild) }
    val spacings = styles?.elements?.own?.map { StatelessStylingBlock(it.default.spacing) }
    // No child layouts are passed here, and the final layout also gets an empty ArrayList for its
    // children.
    val (propertiesList, propertiesMap, extraProperties) = buildRoot(
        data, emptyList(), size,
        containers, backgrounds, borders, dimensions, flexChildren, spacings
    )
    // Only a FadeInOut transition is handled, using its duration with false as the second setting;
    // any other transition type throws NoWhenBranchMatchedException.
    val transitionSettings = when (val inTransition = transition) {
        is FadeInOut -> TransitionSettings(inTransition.settings.duration, false)
        else -> throw NoWhenBranchMatchedException()
    }
    // Flex order of the first element, 0 when absent
    val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
    return OneByOneDistributionLayout(
        propertiesList, propertiesMap, order, extraProperties,
        conditionalTransitions, transitionSettings, ArrayList()
    )
}

fun ProgressControlModel<*, *>.toProgressControlLayout(
    data: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int
): ProgressControlLayout {
    // Children are mapped before styles, with null as the fourth argument, and the same list goes
    // both to buildLayout and into the returned layout.
    val childLayouts = children.map { mapElement(it, data, layout, null, dataBinding, layoutType) }
    val conditionalTransitions = styles?.conditionalTransitions?.let { transition ->
        val transitionStyles = transition.value.own
        PageBlock(
            transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            transition.duration,
            toRenderNode(
                transitionStyles?.container, transitionStyles?.background,
                transitionStyles?.border, transitionStyles?.dimension,
                transitionStyles?.flexChild, transitionStyles?.spacing, null
            )
        )
    }
    // Unlike size in the distribution mapping, this count stays null when styles or elements are
    // missing and is passed on as null.
    val count = styles?.elements?.own?.size
    // Each element's state variants are optional, so a missing pressed, hovered, focussed or
    // disabled style becomes null while default is always read.
    val containers = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.container, it.pressed?.container, it.hovered?.container,
            it.focussed?.container, it.disabled?.container
        )
    }
    val backgrounds = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.background, it.pressed?.background, it.hovered?.background,
            it.focussed?.background, it.disabled?.background
        )
    }
    val borders = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.border, it.pressed?.border, it.hovered?.border,
            it.focussed?.border, it.disabled?.border
        )
    }
    val dimensions = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.dimension, it.pressed?.dimension, it.hovered?.dimension,
            it.focussed?.dimension, it.disabled?.dimension
        )
    }
    val flexChildren = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.flexChild, it.pressed?.flexChild, it.hovered?.flexChild,
            it.focussed?.flexChild, it.disabled?.flexChild
        )
    }
    val spacings = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.spacing, it.pressed?.spacing, it.hovered?.spacing,
            it.focussed?.spacing, it.disabled?.spacing
        )
    }
    val (propertiesList, propertiesMap, extraProperties) = buildLayout(
        data, childLayouts, count,
        containers, backgrounds, borders, dimensions, flexChildren, spacings
    )
    // Flex order of the first element, 0 when absent
    val order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
    // Maps each direction one-to-one onto the layout's progression direction, and it needs no else
    // branch.
    val progressionDirection = when (direction) {
        Direction.Forward -> ProgressionDirection.Forward
        Direction.Backward -> ProgressionDirection.Backward
    }
    return ProgressControlLayout(
        propertiesList, propertiesMap, order, extraProperties,
        conditionalTransitions, childLayouts, progressionDirection
    )
}
