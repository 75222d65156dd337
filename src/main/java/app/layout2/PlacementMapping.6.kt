/*
 * Turns an overlay model into an ElementBlock. Children go through mapElement, and the own style
 * entries are split into parallel per-property lists that buildRoot combines. Conditional
 * transitions become a PageBlock, and wrapper styles become an OverlayWrapper whose backgrounds
 * carry forward. The helpers convert background and border properties into render models, cascade
 * per-state border styles across entries, and split a string into integer tokens.
 */
package app.layout2

import network.model.SchemaPredicate
import app.timeline.PageBlock
import com.raltetia.core.model.placement.OfferLayout
import rokt.model.style.OverlaySettings
import rokt.model.style.OverlayWrapper
import rokt.model.style.LayerSet
import rokt.model.style.Background
import rokt.model.style.BackgroundModel
import rokt.model.style.CommonSettingsInstance
import rokt.model.style.ThemeColorModel
import rokt.model.style.ThemeUrlModel
import rokt.model.style.BackgroundImageModel
import rokt.model.style.ElementBlock
import network.model.OverlayModel
import network.model.OverlayStyles
import network.model.OverlayTransitions
import network.model.OverlayWrapperStyles
import network.model.StatelessStylingBlock
import network.model.ImageScaleMode
import network.model.Alignment
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.LineStyle


fun OverlayModel<*, *>.buildPlacement(
    map: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: PlacementBinding,
    layoutType: Int,
): ElementBlock {
    // Every child is mapped with the same map, layout, binding and layoutType, and with null as
    // the fourth argument.
    val offers = children.map {
        mapElement(
            it,
            map,
            layout,
            null,
            dataBinding,
            layoutType
        )
    }
    val styles = this.styles
    // Built only when conditionalTransitions exists. Each predicate is cast to SchemaPredicate and
    // the value to OverlayTransitions, so any other type throws ClassCastException.
    val transition = styles?.conditionalTransitions?.let { ct ->
        PageBlock(
            trigger = ct.predicates.map { (it as SchemaPredicate).toElementModel(layoutType) },
            value = (ct.value as OverlayTransitions).own.let {
                toRenderNode(it?.container, it?.background, it?.border, it?.dimension, it?.flexChild, it?.spacing, null)
            },
            duration = ct.duration,
        )
    }
    // The count of own entries, or 0 without styles, goes to buildRoot as the number of entries
    // behind the lists that follow.
    val buttons = styles?.elements?.own?.size ?: 0
    // All six lists are mapped from the same own list, so index n in each refers to the same
    // entry. Every default must be an OverlayStyles or the cast throws.
    val containers = styles?.elements?.own?.map { StatelessStylingBlock((it.default as OverlayStyles).container) }
    val backgrounds = styles?.elements?.own?.map { StatelessStylingBlock((it.default as OverlayStyles).background) }
    val borders = styles?.elements?.own?.map { StatelessStylingBlock((it.default as OverlayStyles).border) }
    val dimensions = styles?.elements?.own?.map { StatelessStylingBlock((it.default as OverlayStyles).dimension) }
    val flexChildren = styles?.elements?.own?.map { StatelessStylingBlock((it.default as OverlayStyles).flexChild) }
    val spacings = styles?.elements?.own?.map { StatelessStylingBlock((it.default as OverlayStyles).spacing) }
    val root = buildRoot(map, offers, buttons, containers, backgrounds, borders, dimensions, flexChildren, spacings)
    // Each wrapper entry is cut down to its container and background; any other wrapper property
    // is dropped here.
    val overlayElements = styles?.elements?.wrapper?.map {
        val wrapperStyles = it.default as OverlayWrapperStyles

        StatelessStylingBlock(
            OverlayWrapperStyles(
                container = wrapperStyles.container,
                background = wrapperStyles.background
            )
        )
    }
    val settings = OverlaySettings(allowBackdropToClose)
    // Stays null when there are no wrapper styles. The backdrop goes through buildRoot with no
    // data map, no children, and only container and background lists.
    val overlays = overlayElements?.let {
        val backdropStyles =
            buildRoot(
                null, emptyList(), it.size,
                it.map { StatelessStylingBlock((it.default as OverlayWrapperStyles).container) },
                it.map { StatelessStylingBlock((it.default as OverlayWrapperStyles).background) },
                null,
                null,
                null,
                null,
            )
        val wrapperStylingProperties =
            it.map { StatelessStylingBlock((it.default as OverlayWrapperStyles).background) }

        // A missing wrapper background falls back to the last one that was set.
        var property: BackgroundStylingProperties? = null
        // Example: wrapper backgrounds [A, null, B] give [A, A, B]. Leading nulls, before any
        // background is set, give an empty BackgroundModel(null, null).
        val map3 = wrapperStylingProperties.map {
            (it.default as BackgroundStylingProperties?)?.let {
                property = it
            }
            if (property != null) {
                property!!.toBindingModel()
            } else {
                BackgroundModel(null, null)
            }
        }
        // Only the backdrop's containerProperties is used; its other buildRoot results are
        // ignored.
        OverlayWrapper(
            map3.map { rokt.model.style.StatelessStylingBlock(it) },
            backdropStyles.containerProperties
        )
    }
    // The order comes only from the first own element's flexChild, and is 0 when there is no
    // such element or order.
    val first4 = styles?.elements?.own?.getOrNull(0)?.default as OverlayStyles?
    val zIndex = first4?.flexChild?.order ?: 0
    return ElementBlock(
        properties = root.properties,
        breakpoints = root.breakpoints,
        order = zIndex,
        containerProperties = root.containerProperties,
        settings = settings,
        transitionProperties = transition,
        wrapper = overlays,
        children = offers,
    )
}

/**
 * Splits on single spaces and keeps the first i tokens; tokens that are not integers become null.
 * For example, ("3 x 5", 2) gives [3, null]. An i above the token count keeps every token, and a
 * negative i makes take throw IllegalArgumentException.
 */
fun parseTokenAt(i: Int, s: String) = s.split(' ').let { parts ->
    parts.take(i).mapTo(ArrayList()) { it.toIntOrNull() }
}

/**
 * A missing color or image stays null in the BackgroundModel, and a missing image position or
 * scale stays null inside the image model.
 */
fun BackgroundStylingProperties.toBindingModel(): BackgroundModel {
    val color = backgroundColor?.let {
        it.safeColor()
    }
    val image = backgroundImage?.let {
        // The light and dark URLs are copied as they are into a ThemeUrlModel.
        it.url.let { u ->
            ThemeUrlModel(u.light, u.dark)
        }.let { uv ->
            BackgroundImageModel(
                uv,
                it.position?.let { position ->
                    when (position) {
                        Alignment.Bottom -> CommonSettingsInstance.BOTTOM
                        Alignment.BottomLeft -> CommonSettingsInstance.BOTTOM_LEFT
                        Alignment.BottomRight -> CommonSettingsInstance.BOTTOM_RIGHT
                        Alignment.Center -> CommonSettingsInstance.CENTER
                        Alignment.Left -> CommonSettingsInstance.LEFT
                        Alignment.Right -> CommonSettingsInstance.RIGHT
                        Alignment.Top -> CommonSettingsInstance.TOP
                        Alignment.TopLeft -> CommonSettingsInstance.TOP_LEFT
                        Alignment.TopRight -> CommonSettingsInstance.TOP_RIGHT
                    }
                },
                it.scale?.let { scale ->
                    when (scale) {
                        ImageScaleMode.Fill -> CommonSettingsInstance.SCALE_FILL
                        ImageScaleMode.Fit -> CommonSettingsInstance.SCALE_FIT
                        ImageScaleMode.Crop -> CommonSettingsInstance.SCALE_CROP
                    }
                },
            )
        }
    }
    return BackgroundModel(color, image)
}

fun BorderStylingProperties.toPaddingModel(
    z: Boolean,
) = Background(
    radius = borderRadius?.toFloat() ?: 0.0f,
    color = borderColor.safeColor(),
    // Widths use the CSS shorthand: one to four values expanded to four sides.
    borderWidth = (borderWidth ?: "0").let { str ->
        try {
            // A token that fails to parse, including the empty token that a double space produces,
            // turns the whole list into four zeros.
            str.split(" ").map { it.toFloat() }.toList()
        } catch (_: Exception) {
            listOf(0.0f, 0.0f, 0.0f, 0.0f)
        }
    }.let {
        // Example: "1 2" gives [1, 2, 1, 2], and "1 2 3" gives [1, 2, 3, 2]. Five or more values
        // also fall back to zeros.
        when (it.size) {
            1 -> listOf(it[0], it[0], it[0], it[0])
            2 -> listOf(it[0], it[1], it[0], it[1])
            3 -> listOf(it[0], it[1], it[2], it[1])
            4 -> it
            else -> listOf(0.0f, 0.0f, 0.0f, 0.0f)
        }
    },
    style = borderStyle?.let { style ->
        when (style) {
            LineStyle.Dashed -> CommonSettingsInstance.LINE_DASHED
            LineStyle.Solid -> CommonSettingsInstance.LINE_SOLID
        }
    } ?: CommonSettingsInstance.LINE_NONE,
    autoNightMode = z,
)

/**
 * Returns one LayerSet per input entry, in input order. z is passed unchanged as autoNightMode to
 * every converted border.
 */
fun toStyleSetList(
    conv: List<BasicStateStylingBlock<BorderStylingProperties?>>,
    z: Boolean,
): ArrayList<LayerSet> {
    // Each state's style cascades from the previous entry's style for the same state.
    var base: BorderStylingProperties? = null
    var pressed: BorderStylingProperties? = null
    var focussed: BorderStylingProperties? = null
    var hovered: BorderStylingProperties? = null
    var disabled: BorderStylingProperties? = null
    return conv.mapTo(ArrayList()) { state ->
        base = mergeStyle(state.default, base)
        // When an entry lacks a state, that state's carried value resets to null, so a state's
        // cascade only spans consecutive entries that define it.
        pressed = state.pressed?.let {
            mergeStyle(it, pressed)
        }
        focussed = state.focussed?.let {
            mergeStyle(it, focussed)
        }
        hovered = state.hovered?.let {
            mergeStyle(it, hovered)
        }
        disabled = state.disabled?.let {
            mergeStyle(it, disabled)
        }
        // A null base gives a zero-width border with LINE_NONE, an empty color and autoNightMode
        // false, whatever z is. Each state is merged with the base before it is converted.
        LayerSet(
            default = base?.let { it.toPaddingModel(z) } ?: Background(
                radius = 0f,
                color = ThemeColorModel(null, null),
                borderWidth = listOf(0.0f, 0.0f, 0.0f, 0.0f),
                style = CommonSettingsInstance.LINE_NONE,
                autoNightMode = false
            ),
            pressed = mergeStyle(pressed, base)?.let { it.toPaddingModel(z) },
            focussed = mergeStyle(focussed, base)?.let { it.toPaddingModel(z) },
            hovered = mergeStyle(hovered, base)?.let { it.toPaddingModel(z) },
            disabled = mergeStyle(disabled, base)?.let { it.toPaddingModel(z) },
        )
    }
}
