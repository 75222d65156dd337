/*
 * Turns a ZStackModel's styling into a ParseResult. An optional conditional transition becomes a
 * PageBlock whose value comes from toRenderNode, fed by a container rebuilt from the transition's
 * own style plus its background, border, dimension, flex-child and spacing. Per-element state
 * styles are split into parallel BasicStateStylingBlock lists, one per style facet, each in the
 * same order as styles.elements.own, and passed to buildLayout. Its result is repackaged with an
 * order and the transition. mergeStyle separately combines two border styles field by field.
 */
package app.layout2

import network.model.SchemaPredicate
import app.timeline.PageBlock
import rokt.model.style.ParseResult
import rokt.model.style.LayoutState
import java.util.ArrayList
import network.model.ZStackModel
import network.model.ContainerStylingProperties
import network.model.BorderStylingProperties
import network.model.BasicStateStylingBlock

/**
 * depth only reaches toElementModel for each transition predicate, styleCache and data only reach
 * buildLayout, and parentDirection is returned untouched.
 */
fun ZStackModel<*, *>.toDocument(styleCache: Map<String, Any?>?, data: List<LayoutState>, depth: Int, parentDirection: Boolean): ParseResult {
    // Stays null unless both styles and its conditionalTransitions are present, so the result then
    // has no transitionProperties.
    var pageBlock: PageBlock? = null

    val currentContainerStyles = styles
    if (currentContainerStyles != null) {
        val conditionalTransitions = currentContainerStyles.conditionalTransitions
        if (conditionalTransitions != null) {
            // The cast throws ClassCastException if any predicate is not a SchemaPredicate, so the
            // whole conversion fails rather than skipping that predicate.
            val elements = conditionalTransitions.predicates.map { predicate -> (predicate as SchemaPredicate).toElementModel(depth) }
            val zStackTransition = conditionalTransitions.value
            val style = zStackTransition.own
            val container = style?.container

            // A transition container never carries a gap here. Without a container,
            // no container properties are passed.
            val containerProperties = if (container != null) {
                ContainerStylingProperties(
                    justifyContent = container.justifyContent,
                    alignItems = container.alignItems,
                    shadow = container.shadow,
                    overflow = container.overflow,
                    gap = null,
                    blur = container.blur
                )
            } else null

            // Every style argument may be null here: the container when the transition style has
            // none, and the rest whenever own is null.
            val backgroundStylingProperties = toRenderNode(containerProperties, style?.background, style?.border, style?.dimension, style?.flexChild, style?.spacing, null)

            pageBlock = PageBlock(
                trigger = elements,
                duration = conditionalTransitions.duration,
                value = backgroundStylingProperties
            )
        }
    }

    // When styles or elements is absent, elementsCount and every per-facet list below are null,
    // and buildLayout receives nulls throughout.
    val elementsList = styles?.elements
    val own = elementsList?.own
    val elementsCount = own?.size

    // default is read without a null check while the other four states may be absent, so each
    // block always has a default slot but may have null state slots. Because every list maps the
    // same own, index i in each list describes the same element.
    val containerModels = own?.map { blockStyling ->
        val defaultState = blockStyling.default
        BasicStateStylingBlock(

            default = defaultState.container?.toScreenModel(),
            pressed = blockStyling.pressed?.container?.toScreenModel(),
            hovered = blockStyling.hovered?.container?.toScreenModel(),
            focussed = blockStyling.focussed?.container?.toScreenModel(),
            disabled = blockStyling.disabled?.container?.toScreenModel()

        )
    }
    val backgrounds = own?.map { blockStyling -> BasicStateStylingBlock(
        default = blockStyling.default.background,
        pressed = blockStyling.pressed?.background,
        hovered = blockStyling.hovered?.background,
        focussed = blockStyling.focussed?.background,
        disabled = blockStyling.disabled?.background
    )}
    val borderStyle = own?.map { blockStyling -> BasicStateStylingBlock(
        default = blockStyling.default.border,
        pressed = blockStyling.pressed?.border,
        hovered = blockStyling.hovered?.border,
        focussed = blockStyling.focussed?.border,
        disabled = blockStyling.disabled?.border
    )}
    val dimension = own?.map { blockStyling -> BasicStateStylingBlock(
        default = blockStyling.default.dimension,
        pressed = blockStyling.pressed?.dimension,
        hovered = blockStyling.hovered?.dimension,
        focussed = blockStyling.focussed?.dimension,
        disabled = blockStyling.disabled?.dimension
    )}

    val flexChild = own?.map { blockStyling -> BasicStateStylingBlock(
        default = blockStyling.default.flexChild,
        pressed = blockStyling.pressed?.flexChild,
        hovered = blockStyling.hovered?.flexChild,
        focussed = blockStyling.focussed?.flexChild,
        disabled = blockStyling.disabled?.flexChild
    )}
    val spacing = own?.map { blockStyling -> BasicStateStylingBlock(
        default = blockStyling.default.spacing,
        pressed = blockStyling.pressed?.spacing,
        hovered = blockStyling.hovered?.spacing,
        focussed = blockStyling.focussed?.spacing,
        disabled = blockStyling.disabled?.spacing
    )}
    // Build the layout from the per-state style lists; the remaining parameters keep their defaults
    val result = buildLayout(
        styleCache,
        data,
        elementsCount,
        containerModels,
        backgrounds,
        borderStyle,
        dimension,
        flexChild,
        spacing
    )

    // Only the first element's default state decides the order; later elements and non-default
    // states never affect it. For example, an empty own list gives getOrNull(0) = null and thus
    // order 0.
    val order = own
        ?.getOrNull(0)                  // Safely gets the item or null
        ?.default                  // Safely gets defaultState (null if parent was null)
        ?.flexChild                     // Safely gets flexChild (null if defaultState was null)
        ?.order                         // Safely gets order (null if flexChild was null)
        ?: 0                            // Uses 0 if any part of the chain above was null

    // These four values pass straight from buildLayout into the result; only order,
    // groupDescendants and transitionProperties are supplied here.
    val parsedBlock2 = result.properties
    val parsedBlock4 = result.breakpoints
    val parsedBlock3 = result.containerProperties
    val parsedBlock5 = result.children
    // groupDescendants is copied from parentDirection unchanged.
    return ParseResult(
        properties = parsedBlock2,
        breakpoints = parsedBlock4,
        order = order,
        groupDescendants = parentDirection,
        containerProperties = parsedBlock3,
        transitionProperties = pageBlock,
        children = parsedBlock5,
    )
}

/**
 * Each border field takes the override value unless it is null, then falls back to the base. For
 * example, override radius 4 with no colour and base colour red merge into radius 4 and colour
 * red.
 */
fun mergeStyle(overrideStyle: BorderStylingProperties?, baseStyle: BorderStylingProperties?): BorderStylingProperties? {
    // Null is returned only when both inputs are null. If either input exists, a new object is
    // built even when all its fields end up null.
    if(overrideStyle == null && baseStyle == null) return null
    return BorderStylingProperties(
        borderRadius = overrideStyle?.borderRadius?:baseStyle?.borderRadius,
        borderColor = overrideStyle?.borderColor?:baseStyle?.borderColor,
        borderWidth = overrideStyle?.borderWidth?:baseStyle?.borderWidth,
        borderStyle = overrideStyle?.borderStyle?:baseStyle?.borderStyle,
    )
}
