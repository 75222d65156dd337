/*
 * Converts the network styling of an icon node and of a container node into layout models, and
 * turns schema predicates into condition models. Each converter splits every element state
 * (default, pressed, hovered, focussed, disabled) into one BasicStateStylingBlock per property
 * group. It passes those blocks to style-set builders such as buildStyleSets, toContainerStyles,
 * toStyleSetList or buildLayout, and takes the flex order from the first state's default.
 * Conditional transitions become a PageBlock whose predicates go through toElementModel with the
 * same layoutType. safeColor checks theme colors by parsing them and rethrows any failure as
 * IllegalArgumentException.
 */
package app.layout2

import app.timeline.PageBlock
import com.raltetia.core.model.placement.OfferLayout
import rokt.model.style.ButtonElement
import rokt.model.style.ConditionBase
import rokt.model.style.ConditionWithInputValue
import rokt.model.style.ConditionWithKey
import rokt.model.style.ConditionWithValue
import rokt.model.style.ConditionalFlag
import rokt.model.style.ConditionalState
import rokt.model.style.LayerSet
import rokt.model.style.LayoutState
import rokt.model.style.CustomState
import rokt.model.style.DataIconPlacementModel
import rokt.model.style.ConditionalValue
import rokt.model.style.TextElement
import rokt.model.style.ThemeColorModel
import network.model.StaticIconModel
import network.model.BasicStateStylingBlock
import network.model.GeneralStylingProperties
import network.model.BorderStylingProperties
import network.model.BreakpointPredicate
import network.model.ButtonSpec
import network.model.CustomStatePredicate
import network.model.DarkModePredicate
import network.model.InlineTextStylingProperties
import network.model.NodeWrapper
import network.model.ProgressionPredicate
import network.model.StaticBooleanPredicate
import network.model.StaticStringPredicate
import network.model.PositionPredicate
import network.model.TextStylingProperties
import network.model.ThemeColor
import network.model.SchemaPredicate
import text.TextValue



/**
 * Builds the icon layout: the container, text and border style sets all come from the same
 * componentStates list, so each has one entry per state in the same order.
 */
fun StaticIconModel<*>.toLayoutModel(
    dims: Map<String, Any?>?,
    layoutType: Int
): LayoutState {
    val styles = this.styles

    // Every predicate is cast to SchemaPredicate before mapping. toRenderNode gets null for
    // container properties but does get the text styles, the reverse of the container converter
    // below.
    val breakPointThingy = styles?.conditionalTransitions?.let { match ->
        val own = match.value.own
        PageBlock(
            match.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            match.duration,
            toRenderNode(
                null,
                own?.background,
                own?.border,
                own?.dimension,
                own?.flexChild,
                own?.spacing,
                own?.text
            )
        )
    }
    // Filled only as a side effect of the containerBlocks map below, so it stays empty when
    // componentStates is null.
    val basicStyleBlocks = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
    val componentStates = styles?.elements?.own

    // Collects the text styles of every state while building the container styles
    val containerBlocks = componentStates?.map { state ->
        val defaultState = state.default
        // Optional states are null when absent, and each of their properties is read with a safe
        // call, so missing states give null fields rather than failing.
        val pressed = state.pressed
        val hovered = state.hovered
        val focussed = state.focussed
        val disabled = state.disabled
        basicStyleBlocks.add(
            BasicStateStylingBlock(
                defaultState.text,
                pressed?.text,
                hovered?.text,
                focussed?.text,
                disabled?.text
            )
        )
        // An absent state still gets a GeneralStylingProperties object, with its dimension,
        // spacing, flexChild and background all null.
        BasicStateStylingBlock(
            GeneralStylingProperties(
                defaultState.dimension,
                defaultState.spacing,
                defaultState.flexChild,
                defaultState.background
            ),
            GeneralStylingProperties(pressed?.dimension, pressed?.spacing, pressed?.flexChild, pressed?.background),
            GeneralStylingProperties(hovered?.dimension, hovered?.spacing, hovered?.flexChild, hovered?.background),
            GeneralStylingProperties(focussed?.dimension, focussed?.spacing, focussed?.flexChild, focussed?.background),
            GeneralStylingProperties(disabled?.dimension, disabled?.spacing, disabled?.flexChild, disabled?.background)
        )
    }

    // Built by a separate map over the same states, so borderBlocks has exactly as many entries as
    // componentStates.
    val borderBlocks = componentStates?.map { state ->
        BasicStateStylingBlock(
            state.default.border,
            state.pressed?.border,
            state.hovered?.border,
            state.focussed?.border,
            state.disabled?.border
        )
    }

    // One border block per state, filled by index from the mapped border blocks
    val borderStyleBlocks = ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>()
    // For n states this adds n blocks, copying the five borders by index. Because borderBlocks has
    // the same length, getOrNull finds an entry at every index here. With no states the loop runs
    // zero times.
    for (index in 0 until (componentStates?.size ?: 0)) {
        borderStyleBlocks.add(
            BasicStateStylingBlock(
                borderBlocks?.getOrNull(index)?.default,
                borderBlocks?.getOrNull(index)?.pressed,
                borderBlocks?.getOrNull(index)?.hovered,
                borderBlocks?.getOrNull(index)?.focussed,
                borderBlocks?.getOrNull(index)?.disabled
            )
        )
    }

    // Null when there are no states, while the text and border style sets below come back as lists
    // instead.
    val containerStyleSets = containerBlocks?.let { toContainerStyles(it) }
    val normalizedDims = dims.normalizeKeys()
    val textStyleSets = basicStyleBlocks.buildStyleSets()
    val borderStyleSets = toStyleSetList(borderStyleBlocks, false)
    val nameValue = TextValue(name)
    // Falls back to 0 when there are no states, or when the first default state has no flexChild
    // or no order.
    val order = componentStates?.firstOrNull()?.default?.flexChild?.order ?: 0

    // Returned through the LayoutState return type, carrying the element name wrapped as a
    // TextValue.
    return DataIconPlacementModel(
        containerStyleSets,
        breakPointThingy,
        normalizedDims,
        order,
        textStyleSets,
        borderStyleSets,
        nameValue
    )
}

// Inline text styles leave the remaining text properties unset
fun InlineTextStylingProperties?.towApp(): TextStylingProperties? =
    if (this != null) {
        // Copies the inline properties in constructor order; the three nulls are the slots
        // InlineTextStylingProperties has no source for.
        TextStylingProperties(
            textColor,
            fontSize,
            fontFamily,
            fontWeight,
            null,
            null,
            baselineTextAlign,
            fontStyle,
            textTransform,
            letterSpacing,
            textDecoration,
            null
        )
    } else {
        // A null receiver maps to null, so callers can pass an absent inline style straight
        // through.
        null
    }

/*
 * Each state is merged onto the default style and onto the same state of the previous blocks;
 * a state without its own style falls back to the default style.
 */
fun List<BasicStateStylingBlock<TextStylingProperties?>>.buildStyleSets(): ArrayList<LayerSet> {
    // These five variables carry merged results from one block to the next, so the style set for
    // block i depends on every earlier block and the order of the list matters.
    var baseStyleSet: TextStylingProperties? = null
    var pressedStyleSet: TextStylingProperties? = null
    var hoveredStyleSet: TextStylingProperties? = null
    var focussedStyleSet: TextStylingProperties? = null
    var disabledStyleSet: TextStylingProperties? = null

    // Produces exactly one LayerSet per block, in input order; an empty list gives an empty
    // result.
    return mapTo(ArrayList<LayerSet>(size)) { styleBlock ->

        val base = mergeTextStyle(styleBlock.default, baseStyleSet)
        baseStyleSet = base

        // A block without a pressed style resets pressedStyleSet to null. For example, with blocks
        // A (pressed), B (none), C (pressed), C's pressed style is merged onto C's base and null,
        // not onto A's pressed style.
        pressedStyleSet = styleBlock.pressed?.let { mergeTextStyle(mergeTextStyle(it, base), pressedStyleSet) }

        hoveredStyleSet = styleBlock.hovered?.let { mergeTextStyle(mergeTextStyle(it, base), hoveredStyleSet) }

        focussedStyleSet = styleBlock.focussed?.let { mergeTextStyle(mergeTextStyle(it, base), focussedStyleSet) }

        disabledStyleSet = styleBlock.disabled?.let { mergeTextStyle(mergeTextStyle(it, base), disabledStyleSet) }

        // Any state left null by the steps above reuses this block's merged base, so all five
        // layers are always filled.
        LayerSet(
            toTextStyle(base),
            toTextStyle(pressedStyleSet ?: base),
            toTextStyle(hoveredStyleSet ?: base),
            toTextStyle(focussedStyleSet ?: base),
            toTextStyle(disabledStyleSet ?: base)
        )
    }
}

/**
 * A null receiver yields a ThemeColorModel with both colors null instead of failing.
 */
fun ThemeColor?.safeColor(): ThemeColorModel {
    if (this == null) {
        return ThemeColorModel(null, null)
    } else {
        try {
            // Parsed only to validate the colors
            android.graphics.Color.parseColor(light)
            // The dark color is optional and is parsed only when present; a null dark value passes
            // through unchanged.
            dark?.let { android.graphics.Color.parseColor(it) }

            return ThemeColorModel(light, dark)
        } catch (e: Exception) {
            // Any parse failure becomes an IllegalArgumentException whose message holds the
            // ThemeColor's string form; the caught exception is not attached as its cause.
            throw IllegalArgumentException("Error parsing color ${this}")
        }
    }
}

/**
 * Builds a container layout from its own state styles and recursively maps its children, keeping
 * the node's customStateKey on the result.
 */
fun NodeWrapper<*, *>.toOfferModel(
    dims: Map<String, Any?>?,
    offerModel: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int
): CustomState {
    val styles = this.styles

    // Unlike the icon converter, the transition's render node receives container properties and no
    // text styles.
    val pageBlock = styles?.conditionalTransitions?.let { match ->
        val own = match.value.own
        PageBlock(
            match.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            match.duration,
            toRenderNode(
                own?.container,
                own?.background,
                own?.border,
                own?.dimension,
                own?.flexChild,
                own?.spacing,
                null
            )
        )
    }

    val ownStates = styles?.elements?.own

    // buildLayout receives six parallel lists, one per property group, each holding one block per
    // state. When ownStates is null, the count and all six lists are null.
    val buttonLayout = buildLayout(
        dims,
        emptyList(),
        ownStates?.size,
        ownStates?.map {
            BasicStateStylingBlock(
                it.default.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focussed?.container,
                it.disabled?.container
            )
        },
        ownStates?.map {
            BasicStateStylingBlock(
                it.default.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focussed?.background,
                it.disabled?.background
            )
        },
        ownStates?.map {
            BasicStateStylingBlock(
                it.default.border,
                it.pressed?.border,
                it.hovered?.border,
                it.focussed?.border,
                it.disabled?.border
            )
        },
        ownStates?.map {
            BasicStateStylingBlock(
                it.default.dimension,
                it.pressed?.dimension,
                it.hovered?.dimension,
                it.focussed?.dimension,
                it.disabled?.dimension
            )
        },
        ownStates?.map {
            BasicStateStylingBlock(
                it.default.flexChild,
                it.pressed?.flexChild,
                it.hovered?.flexChild,
                it.focussed?.flexChild,
                it.disabled?.flexChild
            )
        },
        ownStates?.map {
            BasicStateStylingBlock(
                it.default.spacing,
                it.pressed?.spacing,
                it.hovered?.spacing,
                it.focussed?.spacing,
                it.disabled?.spacing
            )
        }
    )

    // Each child is mapped with the same dims, offerModel, dataBinding and layoutType. Kotlin's
    // sortedWith is stable, so children with equal order keep their source order.
    val children = this.children.map { state ->
        mapElement(state, dims, offerModel, null, dataBinding, layoutType)
    }.sortedWith(compareBy { it.order })

    // Same rule as the icon: the first state's default flex order, or 0 when any part is missing.
    val order = ownStates?.firstOrNull()?.default?.flexChild?.order ?: 0

    return CustomState(
        buttonLayout.properties,
        buttonLayout.breakpoints,
        order,
        buttonLayout.containerProperties,
        pageBlock,
        children,
        this.customStateKey
    )
}

/**
 * Dispatches on the runtime type of the wrapped predicate. A PositionPredicate keeps its value
 * only when layoutType is 1 and gets null otherwise. Any predicate type not listed throws
 * IllegalArgumentException.
 */
fun SchemaPredicate.toElementModel(layoutType: Int): ConditionBase {

    // Two-valued operators are mapped by ordinal onto the 1-based domain values
    return when (val predicate = predicate) {

        is ProgressionPredicate -> predicate.let { alert ->
            ConditionWithValue(
                alert.condition.toViewTypeCode(),
                alert.value
            )
        }

        is PositionPredicate -> predicate.let { alert ->
            ConditionalValue(
                alert.condition.toViewTypeCode(),
                if (layoutType == 1) alert.value else null
            )
        }

        is ButtonSpec -> predicate.let { alert ->
            ButtonElement(
                alert.condition.toViewTypeCode(),
                alert.value
            )
        }

        is StaticBooleanPredicate -> predicate.let { alert ->
            ConditionalState(
                when (alert.condition.ordinal) {
                    // For example, ordinal 0 becomes 1 and ordinal 1 becomes 2; any further enum
                    // constant throws NoWhenBranchMatchedException.
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                },
                alert.value
            )
        }

        is DarkModePredicate -> predicate.let { alert ->
            ConditionalFlag(
                when (alert.condition.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                },
                alert.value
            )
        }

        is BreakpointPredicate -> predicate.let { alert ->
            TextElement(
                when (alert.condition.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                },
                alert.value
            )
        }

        is CustomStatePredicate -> predicate.let { alert ->
            ConditionWithKey(
                alert.condition.toViewTypeCode(),
                alert.value,
                alert.key
            )
        }

        is StaticStringPredicate -> predicate.let { alert ->
            ConditionWithInputValue(
                when (alert.condition.ordinal) {
                    // The string predicate carries an input value next to the compared value, and
                    // both are passed on.
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                },
                alert.input,
                alert.value
            )
        }

        else -> throw IllegalArgumentException()
    }

}
