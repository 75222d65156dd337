/*
 * Turns mapped layout nodes into the UI model tree that the drawing code receives. toUiModel picks
 * a UI model by node type and recurses through uiChildren, so an unsupported node anywhere in the
 * tree throws. stateBlocks and modifierProperties turn container styles into state blocks carrying
 * only a background colour, while textBlock and textStyling build each state's text styles around
 * one shared text value. Codes counted from 1 in the layout model pick ScrollTarget entries by
 * position, so code 1 gives the first entry and code 0 would be out of range.
 */
package app.layout2

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.colors.hdRgbaToArgb
import app.ui.model.BasicStateBlockUiModel
import app.ui.model.BasicTextUiModel
import app.ui.model.BottomSheetUiModel
import app.ui.model.CloseButtonUiModel
import app.ui.model.ColumnUiModel
import app.ui.model.ImageUiModel
import app.ui.model.Leg
import app.ui.model.ModifierPropertiesUiModel
import app.ui.model.OneByOneUiModel
import app.ui.model.OverlayUiModel
import app.ui.model.ResponseButtonUiModel
import app.ui.model.ResponseOptionUiModel
import app.ui.model.RichTextUiModel
import app.ui.model.RowUiModel
import app.ui.model.TextStylingUiModel
import app.ui.model.TextValue
import app.ui.model.ThemeColorUiModel
import app.ui.model.ThemeUrlUiModel
import app.ui.model.TransitionUiModel
import com.raltetia.core.model.placement.ResponseOption
import network.model.ScrollTarget
import network.model.TextStylingProperties
import rokt.model.style.ContainerStyle
import rokt.model.style.ContentBase
import rokt.model.style.DynamicLayoutSettings
import rokt.model.style.ElementBlock
import rokt.model.style.LayerSet
import rokt.model.style.LayoutSettings
import rokt.model.style.LayoutState
import rokt.model.style.OneByOneDistributionLayout
import rokt.model.style.StatefulContainerStyle
import rokt.model.style.StaticLayoutSettings
import style.ExtraHolder
import uimodel.CreativeResponseUiModel

/**
 * The third step of the placement mapping: a mapped layout node becomes the UI model node that the
 * drawing receives, with its children. Styles carry the background colour of each state; a node
 * kind with no UI model here throws.
 */
fun LayoutState.toUiModel(): Leg = when (this) {
    is ElementBlock -> OverlayUiModel(
        stateBlocks(properties), Alignment.Center, null, Alignment.Center, ContentScale.Crop,
        settings.allowBackdropToClose, Color.Transparent, null, uiChildren(children), null, null,
        emptyList(), null, null, 0,
    )
    is ExtraHolder -> BottomSheetUiModel(
        stateBlocks(properties), Color.Transparent, null, settings.allowBackdropToClose, uiChildren(children),
        null, Color.Transparent, emptyList(), null, null, 0,
    )
    is rokt.model.style.ColumnModel ->
        ColumnUiModel(stateBlocks(properties), emptyList(), emptyList(), emptyList(), groupDescendants, uiChildren(children), null, null, 0)
    is rokt.model.style.RowModel ->
        RowUiModel(stateBlocks(properties)?.map { it.default }, emptyList(), emptyList(), emptyList(), groupDescendants, uiChildren(children), null, null, 0)
    is StaticLayoutSettings -> BasicTextUiModel(stateBlocks(items)?.map { it.default }, textStyling(), null, null, 0)
    // A rich text: its links' styles and where they open (the mapping's 1, internally, or 2).
    is DynamicLayoutSettings -> RichTextUiModel(
        stateBlocks(items)?.map { it.default }, textStyling(), null, null, 0,
        (options as List<*>).map { textBlock(it as LayerSet, text()) }, ScrollTarget.values()[viewHeight - 1],
    )
    is CreativeResponseUiModel -> ResponseButtonUiModel(
        stateBlocks(properties)?.map { it.default }, emptyList(), emptyList(), uiChildren(children), null, null, 0,
        responseOption?.toUiModel(), ScrollTarget.values()[action - 1],
    )
    is uimodel.ImageUiModel -> ImageUiModel(stateBlocks(properties), ThemeUrlUiModel(url.light, url.dark), alt, null, null, 0)
    is ContentBase -> CloseButtonUiModel(stateBlocks(properties), emptyList<Any>(), emptyList<Any>(), null, null, 0, uiChildren(children))
    // The offers' layouts, shown one at a time, with the transition's duration.
    is OneByOneDistributionLayout -> OneByOneUiModel(
        stateBlocks(properties), uiChildren(children), listOf(1), emptyList(),
        TransitionUiModel(transition.duration, transition.duration, 0), null, null, null, 0,
    )
    else -> throw IllegalArgumentException("No UI model for ${javaClass.simpleName}")
}

/**
 * The text shared by all of a text node's style blocks; when textStyle is null or not a
 * text.TextValue, the text is empty.
 */
private fun LayoutSettings.text() = TextValue((textStyle as? text.TextValue)?.text ?: "")

// A text without text styles still carries its text in one default block.
private fun LayoutSettings.textStyling() =
    (frames as List<*>).map { textBlock(it as LayerSet, text()) }.ifEmpty { listOf(BasicStateBlockUiModel(textStyling(null, text()))) }

/**
 * Maps children in order into a new list; each child recurses through toUiModel, so depth follows
 * the layout tree.
 */
private fun uiChildren(children: List<LayoutState>) = ArrayList(children.map { it.toUiModel() })

/**
 * Only StatefulContainerStyle entries become blocks; others are dropped without error, and null
 * properties give null rather than an empty list.
 */
private fun stateBlocks(properties: List<*>?) = properties?.filterIsInstance<StatefulContainerStyle>()?.mapTo(ArrayList()) {
    // Absent states stay null instead of falling back to the default state.
    BasicStateBlockUiModel(
        modifierProperties(it.default), it.pressed?.let(::modifierProperties), it.hovered?.let(::modifierProperties),
        it.focussed?.let(::modifierProperties), it.disabled?.let(::modifierProperties),
    )
}

/**
 * Only the background colour, as a light and dark pair, and START alignments are set; every other
 * modifier field is null, so sizes, padding and borders are not carried over.
 */
private fun modifierProperties(style: ContainerStyle) = ModifierPropertiesUiModel(
    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    style.background?.color?.let { ThemeColorUiModel(it.light, it.dark) }, null, null, false, null,
    app.ui.model.Alignment.START, app.ui.model.Alignment.START, null, null, null, null, null, null, null,
)

/**
 * Each state's style is cast to TextStylingProperties, so a set holding another type throws; all
 * states share the same text.
 */
private fun textBlock(set: LayerSet, text: TextValue) = BasicStateBlockUiModel(
    textStyling(set.default as TextStylingProperties?, text),
    (set.pressed as TextStylingProperties?)?.let { textStyling(it, text) },
    (set.hovered as TextStylingProperties?)?.let { textStyling(it, text) },
    (set.focussed as TextStylingProperties?)?.let { textStyling(it, text) },
    (set.disabled as TextStylingProperties?)?.let { textStyling(it, text) },
)

/**
 * Missing values become Unspecified and a missing line limit Integer.MAX_VALUE, so lines are not
 * capped; only the light text colour is used, and numbers become sp, e.g. font size 14 gives
 * 14.sp.
 */
private fun textStyling(style: TextStylingProperties?, text: TextValue) = TextStylingUiModel(
    text = text,
    textColor = style?.textColor?.light?.hdRgbaToArgb() ?: Color.Unspecified,
    fontSize = style?.fontSize?.sp ?: TextUnit.Unspecified,
    fontFamily = style?.fontFamily,
    lineHeight = style?.lineHeight?.sp ?: TextUnit.Unspecified,
    letterSpacing = style?.letterSpacing?.sp ?: TextUnit.Unspecified,
    maxLines = style?.lineLimit ?: Integer.MAX_VALUE,
)

/**
 * Copies the response option field for field into its UI model, in the same order.
 */
private fun ResponseOption.toUiModel() = ResponseOptionUiModel(
    id, action, instanceGuid, token, signalType, shortLabel, longLabel, shortSuccessLabel, isPositive, url, ignoreBranch,
)
