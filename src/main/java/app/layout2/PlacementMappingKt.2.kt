/*
 * Converts a progress indicator schema into the render-ready
 * rokt.model.style.ProgressIndicatorModel. It first builds the container's transition and its
 * per-state layout styles. It then builds three style lists: one for plain indicators, one for
 * active indicators and one for seen indicators. Each list folds successive entries into running
 * per-state styles with mergeStyles. The active and seen lists are also merged position by
 * position with the plain list and then padded with its remaining entries. Each list is finally
 * paired with a transition built from the same conditionalTransitions.
 */
package app.layout2

import network.model.SchemaPredicate
import app.timeline.PageBlock
import rokt.model.style.LayoutState
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.IndicatorStyles
import network.model.ProgressIndicatorModel

// Builds the progress indicator model: the layout, the per-state indicator styles and their transitions.
fun ProgressIndicatorModel<*>.toPlacement(
    map: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int
): rokt.model.style.ProgressIndicatorModel {

    // Container transition, or null when the schema has no conditionalTransitions. Every predicate
    // must be a SchemaPredicate, or the cast throws.
    val pageBlock = styles?.conditionalTransitions?.let { transform ->
        val predicateModels = transform.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) }
        // The container's own style group is used here. Its typography is passed as null, while
        // the three indicator transitions below pass their text style.
        val own = transform.value.own

        val renderNode = toRenderNode(
            flexFrame = own?.container,
            backdrop = own?.background,
            clipping = own?.border,
            contentSize = own?.dimension,
            flexibleAxis = own?.flexChild,
            insets = own?.spacing,
            typographyStyle = null
        )
        PageBlock(predicateModels, transform.duration, renderNode)
    }

    // An empty list is handed to buildLayout as children, so no child layout states are
    // contributed from here.
    val instanceStyle = emptyList<LayoutState>()

    // The map parameter goes in as styles, not the receiver's styles property. Each of the six
    // lists projects one style field out of every own element, state by state, so all six lists
    // match count in length. They are all null together when own is absent.
    val layoutStyles = buildLayout(
        styles = map,
        children = instanceStyle,
        count = styles?.elements?.own?.size,
        alignments = styles?.elements?.own?.map { container ->
            BasicStateStylingBlock(
                default = container.default.container,
                pressed = container.pressed?.container,
                hovered = container.hovered?.container,
                focussed = container.focussed?.container,
                disabled = container.disabled?.container
            )
        },
        itemAligns = styles?.elements?.own?.map { container ->
            BasicStateStylingBlock(
                default = container.default.background,
                pressed = container.pressed?.background,
                hovered = container.hovered?.background,
                focussed = container.focussed?.background,
                disabled = container.disabled?.background
            )
        },
        borders = styles?.elements?.own?.map { container ->
            BasicStateStylingBlock(
                default = container.default.border,
                pressed = container.pressed?.border,
                hovered = container.hovered?.border,
                focussed = container.focussed?.border,
                disabled = container.disabled?.border
            )
        },
        dimensions = styles?.elements?.own?.map { container ->
            BasicStateStylingBlock(
                default = container.default.dimension,
                pressed = container.pressed?.dimension,
                hovered = container.hovered?.dimension,
                focussed = container.focussed?.dimension,
                disabled = container.disabled?.dimension
            )
        },
        flexChildren = styles?.elements?.own?.map { container ->
            BasicStateStylingBlock(
                default = container.default.flexChild,
                pressed = container.pressed?.flexChild,
                hovered = container.hovered?.flexChild,
                focussed = container.focussed?.flexChild,
                disabled = container.disabled?.flexChild
            )
        },
        spacings = styles?.elements?.own?.map { container ->
            BasicStateStylingBlock(
                default = container.default.spacing,
                pressed = container.pressed?.spacing,
                hovered = container.hovered?.spacing,
                focussed = container.focussed?.spacing,
                disabled = container.disabled?.spacing
            )
        }
    )


    // Each indicator inherits the styles of the ones before it.
    val indicatorStyles = styles?.elements?.indicator?.let { default ->
        var prevDefault: IndicatorStyles? = null
        var prevPressed: IndicatorStyles? = null
        var prevHovered: IndicatorStyles? = null
        var prevFocused: IndicatorStyles? = null
        var prevDisabled: IndicatorStyles? = null

        // Each of the five states keeps its own running value, so a state's style at index i folds
        // in only that same state's entries 0..i.
        default.map { next ->
            prevDefault = mergeStyles(next.default, prevDefault)
            prevPressed = mergeStyles(next.pressed, prevPressed)
            prevHovered = mergeStyles(next.hovered, prevHovered)
            prevFocused = mergeStyles(next.focussed, prevFocused)
            prevDisabled = mergeStyles(next.disabled, prevDisabled)

            BasicStateStylingBlock(
                default = prevDefault as IndicatorStyles,
                pressed = prevPressed,
                hovered = prevHovered,
                focussed = prevFocused,
                disabled = prevDisabled
            )
        }
    } ?: emptyList<BasicStateStylingBlock<IndicatorStyles>>()

    // Active styles merge the running active style with the plain indicator style at the same
    // index. The list is then padded so it can cover indicators that have no active entry.
    val mutableActiveIndicators = mutableListOf<BasicStateStylingBlock<IndicatorStyles>>()
    styles?.elements?.activeIndicator?.let { active ->
        var prevDefault: IndicatorStyles? = null
        var prevPressed: IndicatorStyles? = null
        var prevHovered: IndicatorStyles? = null
        var prevFocused: IndicatorStyles? = null
        var prevDisabled: IndicatorStyles? = null

        // Stays -1 only when the active list is empty, and the branch below tests for that.
        var lastMappedIndex = -1
        active.forEachIndexed { currentActiveIndex, next ->
            prevDefault = mergeStyles(next.default, prevDefault)
            prevPressed = mergeStyles(next.pressed, prevPressed)
            prevHovered = mergeStyles(next.hovered, prevHovered)
            prevFocused = mergeStyles(next.focussed, prevFocused)
            prevDisabled = mergeStyles(next.disabled, prevDisabled)


            lastMappedIndex = currentActiveIndex
            // getOrNull yields null when there are more active entries than plain indicators, so
            // that position merges against nothing.
            val activeBlock = indicatorStyles.getOrNull(currentActiveIndex)
            mutableActiveIndicators += BasicStateStylingBlock(
                default = mergeStyles(prevDefault, activeBlock?.default) as IndicatorStyles,
                pressed = mergeStyles(prevPressed, activeBlock?.pressed),
                hovered = mergeStyles(prevHovered, activeBlock?.hovered),
                focussed = mergeStyles(prevFocused, activeBlock?.focussed),
                disabled = mergeStyles(prevDisabled, activeBlock?.disabled)
            )
        }
        // Padding happens only when no seen styles are given. With 4 plain indicators and 2 active
        // entries, positions 0-1 come from the merged active styles and positions 2-3 are the
        // plain indicator styles 2 and 3.
        if (styles?.elements?.seenIndicator.isNullOrEmpty() && lastMappedIndex != -1) {
            mutableActiveIndicators += indicatorStyles.drop(lastMappedIndex + 1)
        } else if (styles?.elements?.seenIndicator.isNullOrEmpty()) {
            // The active list was empty here, so every plain indicator style is copied.
            mutableActiveIndicators += indicatorStyles.drop(0)
        }
    } ?: styles?.elements?.seenIndicator?.takeIf { it.isEmpty() }?.run {
        // The let above yields Unit, so this runs only when activeIndicator is absent. Even then
        // it copies the plain styles only if seenIndicator is present but empty. When
        // seenIndicator is also absent, the active list stays empty.
        mutableActiveIndicators += indicatorStyles
    }
    val activeIndicatorsStyle = mutableActiveIndicators.toList()

    val mutableSeenIndicators = mutableListOf<BasicStateStylingBlock<IndicatorStyles>>()
    // Seen styles follow the same index-wise merge as the active ones, but they are always padded
    // whether or not active styles exist.
    styles?.elements?.seenIndicator?.let { seen ->
        var prevDefault: IndicatorStyles? = null
        var prevPressed: IndicatorStyles? = null
        var prevHovered: IndicatorStyles? = null
        var prevFocused: IndicatorStyles? = null
        var prevDisabled: IndicatorStyles? = null

        var lastMappedIndex = -1
        seen.forEachIndexed { currentSeenIndex, next ->
            prevDefault = mergeStyles(next.default, prevDefault)
            prevPressed = mergeStyles(next.pressed, prevPressed)
            prevHovered = mergeStyles(next.hovered, prevHovered)
            prevFocused = mergeStyles(next.focussed, prevFocused)
            prevDisabled = mergeStyles(next.disabled, prevDisabled)


            lastMappedIndex = currentSeenIndex

            val activeBlock = indicatorStyles.getOrNull(currentSeenIndex)
            mutableSeenIndicators += BasicStateStylingBlock(
                default = mergeStyles(prevDefault, activeBlock?.default) as IndicatorStyles,
                pressed = mergeStyles(prevPressed, activeBlock?.pressed),
                hovered = mergeStyles(prevHovered, activeBlock?.hovered),
                focussed = mergeStyles(prevFocused, activeBlock?.focussed),
                disabled = mergeStyles(prevDisabled, activeBlock?.disabled)
            )
        }
        // completed is the number of plain indicators already covered by seen entries. With 3
        // plain indicators and 1 seen entry it is 1, so the merged seen style is followed by plain
        // styles 1 and 2.
        val completed = if (lastMappedIndex != -1) lastMappedIndex + 1 else 0
        mutableSeenIndicators += indicatorStyles.drop(completed)
    } ?: run {
        // With no seen list, the seen styles are exactly the plain indicator styles. The result is
        // empty only if those are empty too.
        mutableSeenIndicators += indicatorStyles
    }
    val seenIndicatorsStyle = mutableSeenIndicators.toList()

    // The three indicator transitions reuse the same predicates and duration as the container
    // transition. They differ only in which style group feeds toRenderNode, and the predicates are
    // mapped again for each one.
    val indicatorTransitions = styles?.conditionalTransitions?.let { transition ->
        val indicator = transition.value.indicator
        val renderNode = toRenderNode(
            flexFrame = indicator?.container,
            backdrop = indicator?.background,
            clipping = indicator?.border,
            contentSize = indicator?.dimension,
            flexibleAxis = indicator?.flexChild,
            insets = indicator?.spacing,
            typographyStyle = indicator?.text
        )
        PageBlock(
            transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            transition.duration,
            renderNode
        )
    }

    // Built whenever conditionalTransitions exists, even if activeIndicator is null. In that case
    // every field passed to toRenderNode is null.
    val activeIndicatorTransitions = styles?.conditionalTransitions?.let { transition ->
        val activeIndicator = transition.value.activeIndicator
        val renderNode = toRenderNode(
            flexFrame = activeIndicator?.container,
            backdrop = activeIndicator?.background,
            clipping = activeIndicator?.border,
            contentSize = activeIndicator?.dimension,
            flexibleAxis = activeIndicator?.flexChild,
            insets = activeIndicator?.spacing,
            typographyStyle = activeIndicator?.text
        )
        PageBlock(
            transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            transition.duration,
            renderNode
        )
    }

    // Same pattern for the seen group. The result is discarded below when the seen style list is
    // empty.
    val seenIndicatorTransitions = styles?.conditionalTransitions?.let { transition ->
        val seenIndicator = transition.value.seenIndicator
        val renderNode = toRenderNode(
            flexFrame = seenIndicator?.container,
            backdrop = seenIndicator?.background,
            clipping = seenIndicator?.border,
            contentSize = seenIndicator?.dimension,
            flexibleAxis = seenIndicator?.flexChild,
            insets = seenIndicator?.spacing,
            typographyStyle = seenIndicator?.text
        )
        PageBlock(
            transition.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            transition.duration,
            renderNode
        )
    }


    // Order comes from the first own element's default flexChild and falls back to 0. Active and
    // seen items become null when their lists are empty, while indicatorItem is always converted.
    // A startPosition that is null, 0 or negative becomes 1. accessibilityHidden is true unless
    // the schema explicitly sets false, so null counts as hidden.
    return rokt.model.style.ProgressIndicatorModel(
        properties = layoutStyles.properties,
        breakpoints = layoutStyles.breakpoints,
        order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        containerProperties = layoutStyles.containerProperties,
        transitionProperties = pageBlock,
        indicator = PlacementBinding.resolveValue(indicator, null, layout),
        indicatorItem = convertIndicatorItems(indicatorStyles, indicatorTransitions),
        activeIndicatorItem = if (activeIndicatorsStyle.isEmpty()) null else convertIndicatorItems(activeIndicatorsStyle, activeIndicatorTransitions),
        seenIndicatorItem = if (seenIndicatorsStyle.isEmpty()) null else convertIndicatorItems(seenIndicatorsStyle, seenIndicatorTransitions),
        startPosition = startPosition?.takeIf { it > 0 } ?: 1,
        accessibilityHidden = accessibilityHidden != false,
    )

}
