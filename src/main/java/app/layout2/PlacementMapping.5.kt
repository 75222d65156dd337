/*
 * Turns a bottom-sheet model into an ExtraHolder that carries the layout, settings, transition and
 * wrapper data used to render it. Each child is mapped first. Per-state styling blocks are then
 * built from `styles.elements.own` and passed to `buildLayout`. A separate wrapper is built from
 * `styles.elements.wrapper`, with state backgrounds that carry earlier values forward. The
 * optional conditional transition becomes a PageBlock, and the mapped children are sorted by
 * `order` before everything is packed into the result. No state is kept between calls, and with
 * null `styles` every style-derived part is null except the layout, which is still built from
 * `map` and the children.
 */
package app.layout2

import network.model.SchemaPredicate
import com.raltetia.core.model.placement.OfferLayout
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.BottomSheetModel
import network.model.BottomSheetWrapperStyles
import rokt.model.style.BottomSheetSettings
import rokt.model.style.BottomSheetWrapper
import rokt.model.style.BackgroundModel
import style.ExtraHolder
import rokt.model.style.LayerSet
import app.timeline.PageBlock


/**
 * The receiver's `styles`, `children` and `allowBackdropToClose` are all read here, and `map`,
 * `layout`, `dataBinding` and `layoutType` are passed down unchanged to each child's mapping.
 */
fun BottomSheetModel<*, *>.buildPlacement(
    map: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int,
): ExtraHolder {
    // Children are mapped in their declared order, and that order is kept until the stable sort
    // near the end.
    val components = children.map { mapElement(it, map, layout, null, dataBinding, layoutType) }
    val styles = this.styles
    // This is null when there are no styles or no conditional transitions, so the result then
    // carries no PageBlock.
    val pageBlockRenderer =
        styles?.conditionalTransitions?.let { transition ->
            PageBlock(
                trigger =
                    transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
                duration = transition.duration,
                value =
                    transition.value.own.let {
                        // When the transition's `own` is null, every style argument passed here is
                        // null. The last argument is always null.
                        toRenderNode(
                            it?.container,
                            it?.background,
                            it?.border,
                            it?.dimension,
                            it?.flexChild,
                            it?.spacing,
                            null,
                        )
                    },
            )
        }
    // Each of the six lists below has one entry per `own` element, in the same order. Each picks
    // one style property across the five interaction states, and only the default state is read
    // without a null check.
    val wrapperStyles =
        styles?.elements?.own?.map { element ->
            val defaultStyle = element.default
            BasicStateStylingBlock(
                default = defaultStyle.container,
                pressed = element.pressed?.container,
                hovered = element.hovered?.container,
                focussed = element.focussed?.container,
                disabled = element.disabled?.container,
            )
        }
    val back =
        styles?.elements?.own?.map { element ->
            val defaultStyle = element.default
            BasicStateStylingBlock(
                default = defaultStyle.background,
                pressed = element.pressed?.background,
                hovered = element.hovered?.background,
                focussed = element.focussed?.background,
                disabled = element.disabled?.background,
            )
        }
    val border =
        styles?.elements?.own?.map { element ->
            val defaultStyle = element.default
            BasicStateStylingBlock(
                default = defaultStyle.border,
                pressed = element.pressed?.border,
                hovered = element.hovered?.border,
                focussed = element.focussed?.border,
                disabled = element.disabled?.border,
            )
        }
    val dimension =
        styles?.elements?.own?.map { element ->
            val defaultStyle = element.default
            BasicStateStylingBlock(
                default = defaultStyle.dimension,
                pressed = element.pressed?.dimension,
                hovered = element.hovered?.dimension,
                focussed = element.focussed?.dimension,
                disabled = element.disabled?.dimension,
            )
        }
    val flexChild =
        styles?.elements?.own?.map { element ->
            val defaultStyle = element.default
            BasicStateStylingBlock(
                default = defaultStyle.flexChild,
                pressed = element.pressed?.flexChild,
                hovered = element.hovered?.flexChild,
                focussed = element.focussed?.flexChild,
                disabled = element.disabled?.flexChild,
            )
        }
    val spacing =
        styles?.elements?.own?.map { element ->
            val defaultStyle = element.default
            BasicStateStylingBlock(
                default = defaultStyle.spacing,
                pressed = element.pressed?.spacing,
                hovered = element.hovered?.spacing,
                focussed = element.focussed?.spacing,
                disabled = element.disabled?.spacing,
            )
        }
    // `count` is null when styles are absent, and `isEnabled` is fixed to true. This result's
    // properties, breakpoints and container properties go straight into the returned ExtraHolder.
    val layoutState =
        buildLayout(
            styles = map,
            children = components,
            count = styles?.elements?.own?.size,
            alignments = wrapperStyles,
            itemAligns = back,
            borders = border,
            dimensions = dimension,
            flexChildren = flexChild,
            spacings = spacing,
            isEnabled = true,
        )
    // Each state here uses `.let` rather than `?.let`. A missing pressed, hovered, focussed or
    // disabled state therefore still becomes a BottomSheetWrapperStyles whose container and
    // background are null, and it never becomes null itself.
    val wrapperStyle =
        styles?.elements?.wrapper?.map { element ->
            val defaultStyle = element.default
            BasicStateStylingBlock(
                default =
                    BottomSheetWrapperStyles(
                        container = defaultStyle.container,
                        background = defaultStyle.background,
                    ),
                pressed =
                    element.pressed.let {
                        BottomSheetWrapperStyles(
                            container = it?.container,
                            background = it?.background,
                        )
                    },
                hovered =
                    element.hovered.let {
                        BottomSheetWrapperStyles(
                            container = it?.container,
                            background = it?.background,
                        )
                    },
                focussed =
                    element.focussed.let {
                        BottomSheetWrapperStyles(
                            container = it?.container,
                            background = it?.background,
                        )
                    },
                disabled =
                    element.disabled.let {
                        BottomSheetWrapperStyles(
                            container = it?.container,
                            background = it?.background,
                        )
                    },
            )
        }
    // This only wraps the receiver's `allowBackdropToClose` flag, and it is built whether or not
    // any styles exist.
    val bottomSheetSettings = BottomSheetSettings(allowBackdropToClose)
    // wrapperStyle is a local val, so inside this block it is smart-cast to non-null. The
    // layoutState declared here shadows the outer one, and only its containerProperties part is used.
    val bottomSheetWrapper =
        wrapperStyle?.let { _ ->
            val layoutState =
                buildLayout(
                    count = wrapperStyle.size,
                    alignments =
                        wrapperStyle.map { element ->
                            BasicStateStylingBlock(
                                default = element.default.container,
                                pressed = element.pressed?.container,
                                hovered = element.hovered?.container,
                                focussed = element.focussed?.container,
                                disabled = element.disabled?.container,
                            )
                        },
                    itemAligns =
                        wrapperStyle.map { element ->
                            BasicStateStylingBlock(
                                default = element.default.background,
                                pressed = element.pressed?.background,
                                hovered = element.hovered?.background,
                                focussed = element.focussed?.background,
                                disabled = element.disabled?.background,
                            )
                        },
                )

            // These are the per-element background blocks for the wrapper. They feed the
            // carry-forward pass below, which turns them into one LayerSet per wrapper element.
            val backgrounds =
                wrapperStyle.map { element ->
                    BasicStateStylingBlock(
                        default = element.default.background,
                        pressed = element.pressed?.background,
                        hovered = element.hovered?.background,
                        focussed = element.focussed?.background,
                        disabled = element.disabled?.background,
                    )
                }

            // Each state keeps the last non-null value seen for it and otherwise falls back to the default state.
            var lastDefault: BackgroundStylingProperties? = null
            var lastPressed: BackgroundStylingProperties? = null
            var lastHovered: BackgroundStylingProperties? = null
            var lastFocussed: BackgroundStylingProperties? = null
            var lastDisabled: BackgroundStylingProperties? = null
            // For example, if element 0 has default A and no pressed state, and element 1 has no
            // default and pressed P, then LayerSet 0 is (A, pressed A) and LayerSet 1 is (A,
            // pressed P).
            val layerSets =
                backgrounds.map { state ->
                    state.default?.let { lastDefault = it }
                    state.pressed?.let { lastPressed = it }
                    state.hovered?.let { lastHovered = it }
                    state.focussed?.let { lastFocussed = it }
                    state.disabled?.let { lastDisabled = it }
                    // When neither this element nor any earlier one set the state, it falls back
                    // to the latest default. It stays null only if no default has been seen yet
                    // either.
                    val newPressed = lastPressed ?: lastDefault
                    val newHovered = lastHovered ?: lastDefault
                    val newFocussed = lastFocussed ?: lastDefault
                    val newDisabled = lastDisabled ?: lastDefault
                    // Until some element supplies a default, the default layer becomes an empty
                    // BackgroundModel, while the other states stay null.
                    LayerSet(
                        default = lastDefault?.let { it.toBindingModel() } ?: BackgroundModel(null, null),
                        pressed = newPressed?.let { it.toBindingModel() },
                        hovered = newHovered?.let { it.toBindingModel() },
                        focussed = newFocussed?.let { it.toBindingModel() },
                        disabled = newDisabled?.let { it.toBindingModel() },
                    )
                }

            // This pairs the layer sets with the container properties of the inner layout. It is
            // null when styles or the wrapper list are null.
            BottomSheetWrapper(
                layerSets,
                layoutState.containerProperties,
            )
        }

    // `sortedWith` is a stable sort, so children with equal `order` keep their mapping order. For
    // example, orders 2, 0, 2 become 0, 2, 2, with the two 2s still in their first order.
    val orderedComponents =
        components.sortedWith { c1, c2 ->
            when {
                // Comparing explicitly rather than subtracting avoids Int overflow when the orders
                // lie far apart.
                c1.order > c2.order -> 1
                c1.order < c2.order -> -1
                else -> 0
            }
        }
    // The third value is the flex-child `order` of the first `own` element's default state. It is
    // 0 when styles, elements, `own`, the first entry, its flexChild or its order is missing.
    return ExtraHolder(
        layoutState.properties,
        layoutState.breakpoints,
        styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        layoutState.containerProperties,
        bottomSheetSettings,
        pageBlockRenderer,
        bottomSheetWrapper,
        orderedComponents,
    )
}
