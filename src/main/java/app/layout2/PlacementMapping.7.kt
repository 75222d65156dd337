/*
 * Converts a CloseButtonModel into a ContentBase and a StaticLinkNode into an OpenTargetState, and
 * both functions take the same path. Each one builds an optional conditional transition from the
 * node's styles, passes the per-entry state styles to buildLayout, maps every child through
 * mapElement and sorts the children by order. It then assembles the result from the layout's
 * properties, breakpoints and container properties. The link variant also carries its src and a
 * numeric open state, and it throws for an open state it does not support.
 */
package app.layout2

import network.model.SchemaPredicate
import app.timeline.PageBlock
import app.error.CodedException
import rokt.model.style.ContentBase
import rokt.model.style.OpenTargetState
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.CloseButtonModel
import network.model.StaticLinkNode

/**
 * The result's order comes from the first style entry's default flexChild order, so a node with no
 * styles, no entries or no flexChild gets order 0.
 */
internal fun CloseButtonModel<*, *>.toPlacementModel(
    fonts: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int,
): ContentBase {
    // Held in a local so all the null-safe chains below work on the same reference.
    val styles = this.styles
    // Null when the node has no styles or no conditional transitions. Otherwise each predicate is
    // cast to SchemaPredicate and converted with the same layoutType the children receive; the
    // cast throws ClassCastException for any other predicate type.
    val conditionalTransitions = styles?.conditionalTransitions?.let { transition ->
        val alThemes = transition.predicates.map { condition ->
            (condition as SchemaPredicate).toElementModel(layoutType)
        }
        // Only the own style of the transition's value feeds the render node; when it is null, all
        // six properties passed below are null.
        val entranceTransitionStyle = transition.value.own
        // The render node takes the six styling properties in the same order as buildLayout's
        // lists, followed by a null seventh argument.
        PageBlock(
            alThemes,
            transition.duration,
            toRenderNode(
                entranceTransitionStyle?.container,
                entranceTransitionStyle?.background,
                entranceTransitionStyle?.border,
                entranceTransitionStyle?.dimension,
                entranceTransitionStyle?.flexChild,
                entranceTransitionStyle?.spacing,
                null,
            ),
        )
    }
    // One state block list per styling property, each built from the same per-state styles
    val container = buildLayout(
        fonts,
        emptyList(),
        styles?.elements?.own?.size,
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.container,
                block.pressed?.container,
                block.hovered?.container,
                block.focussed?.container,
                block.disabled?.container,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.background,
                block.pressed?.background,
                block.hovered?.background,
                block.focussed?.background,
                block.disabled?.background,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.border,
                block.pressed?.border,
                block.hovered?.border,
                block.focussed?.border,
                block.disabled?.border,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.dimension,
                block.pressed?.dimension,
                block.hovered?.dimension,
                block.focussed?.dimension,
                block.disabled?.dimension,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.flexChild,
                block.pressed?.flexChild,
                block.hovered?.flexChild,
                block.focussed?.flexChild,
                block.disabled?.flexChild,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.spacing,
                block.pressed?.spacing,
                block.hovered?.spacing,
                block.focussed?.spacing,
                block.disabled?.spacing,
            )
        },
    )
    // Children are mapped, then sorted by order. Children with equal keys keep their original order
    // because sortedWith is stable.
    val elements = children.map { child ->
        mapElement(child, fonts, layout, null, dataBinding, layoutType)
    }.sortedWith(compareBy { it.order })
    // Later entries do not affect the order. For example, if the first entry's default flexChild
    // has order 3, the result's order is 3 whatever the other entries hold.
    return ContentBase(
        container.properties,
        container.breakpoints,
        styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        container.containerProperties,
        conditionalTransitions,
        elements,
    )
}

/**
 * Follows the same steps as toPlacementModel, then adds src and the mapped open state. An
 * unsupported open state stops the conversion with CodedException.
 */
internal fun StaticLinkNode<*, *>.toOfferModel(
    fonts: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int,
): OpenTargetState {
    // Held in a local for the same reason as in toPlacementModel.
    val styles = this.styles
    // Built exactly as in toPlacementModel, so a predicate that is not a SchemaPredicate throws
    // before the open state is ever checked.
    val conditionalTransitions = styles?.conditionalTransitions?.let { transition ->
        val alThemes = transition.predicates.map { condition ->
            (condition as SchemaPredicate).toElementModel(layoutType)
        }
        // As in toPlacementModel, a null own style yields a render node whose styling properties
        // are all null.
        val entranceTransitionStyle = transition.value.own
        // Arguments follow the same order as toPlacementModel's PageBlock, so a change to one
        // should be made to both.
        PageBlock(
            alThemes,
            transition.duration,
            toRenderNode(
                entranceTransitionStyle?.container,
                entranceTransitionStyle?.background,
                entranceTransitionStyle?.border,
                entranceTransitionStyle?.dimension,
                entranceTransitionStyle?.flexChild,
                entranceTransitionStyle?.spacing,
                null,
            ),
        )
    }
    // One state block list per styling property, each built from the same per-state styles
    val container = buildLayout(
        fonts,
        emptyList(),
        styles?.elements?.own?.size,
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.container,
                block.pressed?.container,
                block.hovered?.container,
                block.focussed?.container,
                block.disabled?.container,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.background,
                block.pressed?.background,
                block.hovered?.background,
                block.focussed?.background,
                block.disabled?.background,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.border,
                block.pressed?.border,
                block.hovered?.border,
                block.focussed?.border,
                block.disabled?.border,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.dimension,
                block.pressed?.dimension,
                block.hovered?.dimension,
                block.focussed?.dimension,
                block.disabled?.dimension,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.flexChild,
                block.pressed?.flexChild,
                block.hovered?.flexChild,
                block.focussed?.flexChild,
                block.disabled?.flexChild,
            )
        },
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.spacing,
                block.pressed?.spacing,
                block.hovered?.spacing,
                block.focussed?.spacing,
                block.disabled?.spacing,
            )
        },
    )
    // The first two link states map to the values 1 and 2
    val linkExternalStates = when (this.open.ordinal) {
        // open is matched by its ordinal, so the mapping follows the declaration order of its enum
        // entries; reordering those entries changes which state yields 1.
        0 -> 1
        // Ordinal 1 yields 2. Any ordinal of 2 or more reaches the else branch and throws
        // CodedException(false).
        1 -> 2
        else -> throw CodedException(false)
    }
    // The link state is checked before this point, so an unsupported state throws before any child
    // is mapped.
    val elements = this.children.map { child ->
        mapElement(child, fonts, layout, null, dataBinding, layoutType)
    }.sortedWith(compareBy { it.order })
    // The first six arguments match ContentBase's fields in the same order, followed by src and
    // the mapped open state value, which is 1 or 2.
    return OpenTargetState(
        container.properties,
        container.breakpoints,
        styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        container.containerProperties,
        conditionalTransitions,
        elements,
        this.src,
        linkExternalStates,
    )
}
