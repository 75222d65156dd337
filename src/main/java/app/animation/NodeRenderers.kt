/*
 * Turns the UI model's layout, text, image, button and progress nodes into Compose elements. Most
 * renderers call nodeStyle, which picks the node's block for the breakpoint through blockAt and
 * hands it, with the resolved transition state, to resolveStyle. The result is applied through
 * buildModifier, and the children are drawn through Children. Clickable nodes share ClickableRow.
 * It owns one remembered interaction source whose state its children also use, and it builds the
 * event only when a click happens. depth serves as the breakpoint index throughout. componentState
 * passes unchanged from parent to children, and so does pseudoState, except where ClickableRow and
 * UiProgressIndicator make their own.
 */
package app.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import app.ui.model.BasicStateBlockUiModel
import app.ui.model.BasicTextUiModel
import app.ui.model.BoxUiModel
import app.ui.model.CloseButtonUiModel
import app.ui.model.ColumnUiModel
import app.ui.model.IconUiModel
import app.ui.model.ImageUiModel
import app.ui.model.Leg
import app.ui.model.ModifierPropertiesUiModel
import app.ui.model.ProgressControlUiModel
import app.ui.model.ProgressIndicatorUiModel
import app.ui.model.PseudoState
import app.ui.model.ResponseButtonUiModel
import app.ui.model.ResponsiveState
import app.ui.model.RichTextUiModel
import app.ui.model.RowUiModel
import app.ui.model.StatelessStyleUiModel
import app.ui.model.StaticLinkUiModel
import app.ui.model.TextStylingUiModel
import app.ui.model.TextTransform
import app.ui.model.TextValue
import app.ui.model.ToggleButtonUiModel
import app.ui.model.WhenUiModel
import app.viewmodel.CloseButtonEvent
import app.viewmodel.NavigateToNextOffers
import app.viewmodel.NavigateToPreviousOffers
import app.viewmodel.ResponseButtonSelected
import app.viewmodel.SetCustomState
import app.viewmodel.UrlEvent
import app.viewmodel.ViewModelEventBase
import coil.compose.AsyncImage
import com.raltetia.roktsdk.di.LocalImageLoader
import network.model.Direction
import network.model.ScrollTarget
import viewmodel.LinkTarget

// The renderers RenderUiModel hands each kind of node to. Each one draws its node with the style
// of the breakpoint (depth) and interaction state, animated towards the transition style while the
// transition's conditions hold (the width of ResponsiveState is the current offer, its height the
// number of offers, enabled the dark mode, as Carousel reads them), and draws the children through
// RenderUiModel again.

/** The block of the breakpoint (the last one past the end), as the interaction state picks it. */
@Suppress("UNCHECKED_CAST")
private fun <T> blockAt(blocks: List<*>?, breakpoint: Int, pseudoState: PseudoState): T? {
    // A null list gives null. A breakpoint past the end falls back to the last block, so with two
    // blocks, breakpoints 1, 2 and 5 all use the second one.
    val block = blocks?.getOrNull(breakpoint) ?: blocks?.lastOrNull()
    // A block that is not a state block is returned as it is.
    if (block !is BasicStateBlockUiModel<*>) return block as T?
    return (when {
        // States are tried in a fixed order: pressed, then focused, hovered and disabled. A state
        // that is on but has no style of its own falls through to the next one, ending at default.
        pseudoState.isPressed && block.pressed != null -> block.pressed
        pseudoState.isFocused && block.focussed != null -> block.focussed
        pseudoState.isHovered && block.hovered != null -> block.hovered
        pseudoState.isDisabled && block.disabled != null -> block.disabled
        else -> block.default
    }) as T?
}

/**
 * Uses the same breakpoint fallback as blockAt, but stateless lists only ever give their default.
 * An empty list gives null, so callers supply their own alignment.
 */
private fun <T> List<StatelessStyleUiModel<T>>.at(breakpoint: Int): T? = (getOrNull(breakpoint) ?: lastOrNull())?.default

/** The node's style, animated as its transition's conditions change, and its modifier. */
@Composable
private fun nodeStyle(
    properties: List<*>?,
    transitionProperty: ModifierPropertiesUiModel?,
    transitionPredicates: List<*>?,
    transitionDuration: Int,
    breakpoint: Int,
    windowSize: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    textStyling: TextStylingUiModel? = null
): LayoutStyle {
    // The transition state is worked out from the predicates for this window size, component state
    // and breakpoint. It goes to resolveStyle along with the chosen block and the dark mode flag.
    val transitionState by resolveTransitionState(transitionProperty, transitionPredicates, windowSize, componentState, breakpoint)
    return resolveStyle(
        transitionState,
        blockAt(properties, breakpoint, pseudoState),
        transitionProperty,
        componentState.enabled,
        transitionDuration,
        textStyling
    )
}

/** The interaction state of a clickable node. */
@Composable
private fun pseudoStateOf(interactionSource: MutableInteractionSource): PseudoState {
    // Each flag is collected as Compose state, so pressing, focusing or hovering the node
    // recomposes it with the matching style.
    val pressed by interactionSource.collectIsPressedAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    return PseudoState(8, pressed, focused, hovered)
}

@Composable
private fun Children(
    children: List<*>,
    depth: Int,
    windowSize: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    content: (@Composable (Leg, Modifier) -> Unit)?
) {
    // Every child must be a Leg, or the cast throws. Each child gets a fresh Modifier, so the
    // parent's modifier is not passed down. Depth, window size, component state and pseudoState
    // carry over, so children show the parent's pressed or hovered style.
    for (child in children) {
        RenderUiModel(child as Leg, depth, windowSize, componentState, Modifier, pseudoState, content, eventEmitter)
    }
}

@Composable
fun UiColumn(
    uiModel: ColumnUiModel,
    currentTimeMillis: DpSize,
    depth: Int,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier,
    columnContent: (@Composable (Leg, Modifier) -> Unit)?
) {
    val style = nodeStyle(uiModel.properties, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, currentTimeMillis, componentState, pseudoState)
    // The vertical arrangement comes from the resolved style. The horizontal alignment comes from
    // the breakpoint's entry and is Start when the list has none.
    Column(
        modifier.then(buildModifier(style, componentState.enabled)),
        style.verticalArrangement,
        uiModel.horizontalAlignments.at(depth) ?: androidx.compose.ui.Alignment.Start
    ) {
        Children(uiModel.children, depth, currentTimeMillis, componentState, pseudoState, eventEmitter, columnContent)
    }
}

@Composable
fun UiRow(
    uiModel: RowUiModel,
    currentTimeMillis: DpSize,
    depth: Int,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier,
    contentScope: (@Composable (Leg, Modifier) -> Unit)?
) {
    val style = nodeStyle(uiModel.properties, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, currentTimeMillis, componentState, pseudoState)
    // Mirrors UiColumn: the horizontal arrangement comes from the style, and the vertical
    // alignment from the breakpoint, with Top as the default.
    Row(
        modifier.then(buildModifier(style, componentState.enabled)),
        style.horizontalArrangement,
        uiModel.verticalAlignments.at(depth) ?: androidx.compose.ui.Alignment.Top
    ) {
        Children(uiModel.children, depth, currentTimeMillis, componentState, pseudoState, eventEmitter, contentScope)
    }
}

/**
 * Unlike UiColumn and UiRow, this takes depth before the window size. No content alignment is
 * given, so children stack at Box's default position.
 */
@Composable
fun UiBox(
    uiModel: BoxUiModel,
    depth: Int,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier,
    contentScope: (@Composable (Leg, Modifier) -> Unit)?
) {
    val style = nodeStyle(uiModel.properties, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, currentTimeMillis, componentState, pseudoState)
    Box(modifier.then(buildModifier(style, componentState.enabled))) {
        Children(uiModel.children, depth, currentTimeMillis, componentState, pseudoState, eventEmitter, contentScope)
    }
}

/** A text in the style of its breakpoint and state, its colour, size, weight and lines animated. */
@Composable
private fun StyledText(
    properties: List<*>?,
    styling: List<*>,
    transitionProperty: ModifierPropertiesUiModel?,
    transitionPredicates: List<*>?,
    transitionDuration: Int,
    depth: Int,
    windowSize: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    modifier: Modifier
) {
    // The text block is picked first, with the same breakpoint fallback and state choice, because
    // nodeStyle needs it to resolve the animated text values.
    val textStyling = blockAt<TextStylingUiModel>(styling, depth, pseudoState)
    val style = nodeStyle(properties, transitionProperty, transitionPredicates, transitionDuration, depth, windowSize, componentState, pseudoState, textStyling)
    // A missing block, or a text that is not a TextValue, draws an empty string.
    val text = (textStyling?.text as? TextValue)?.text ?: ""
    // Colour, size, weight and line count come from the resolved, animated style. The other text
    // attributes come straight from the block and are left unset when it is null.
    Text(
        text = when (textStyling?.textTransform) {
            TextTransform.UpperCase -> text.uppercase()
            TextTransform.Lowercase -> text.lowercase()
            // Splits on single spaces, so runs of spaces survive: "new  offer" becomes "New
            // Offer". Only the first character of each word changes.
            TextTransform.Capitalize -> text.split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }
            else -> text
        },
        modifier = modifier.then(buildModifier(style, componentState.enabled)),
        color = style.textColor.value as Color,
        fontSize = style.fontSize.value as TextUnit,
        fontStyle = textStyling?.fontStyle,
        fontWeight = style.style,
        letterSpacing = textStyling?.letterSpacing ?: TextUnit.Unspecified,
        textDecoration = textStyling?.textDecoration,
        textAlign = textStyling?.textAlign,
        lineHeight = textStyling?.lineHeight ?: TextUnit.Unspecified,
        maxLines = style.maxLines.value as Int
    )
}

@Composable
fun UiText(
    uiModel: BasicTextUiModel,
    depth: Int,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier
) = StyledText(uiModel.properties, uiModel.styling, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, currentTimeMillis, componentState, pseudoState, modifier)

@Composable
fun UiText(
    uiModel: RichTextUiModel,
    depth: Int,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier
) = StyledText(uiModel.properties, uiModel.styling, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, currentTimeMillis, componentState, pseudoState, modifier)

/**
 * Icons are drawn as styled text from their own styling, the same way as text nodes.
 */
@Composable
fun UiIcon(
    uiModel: IconUiModel,
    depth: Int,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier
) = StyledText(uiModel.properties, uiModel.styling, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, currentTimeMillis, componentState, pseudoState, modifier)

/** The picture of the theme in use, loaded by coil. */
@Composable
fun UiImage(
    uiModel: ImageUiModel,
    depth: Int,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    modifier: Modifier
) {
    val style = nodeStyle(uiModel.properties, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, currentTimeMillis, componentState, pseudoState)
    // In dark mode the dark image is used when present, else the light one. Otherwise the light
    // one is always used.
    val url = if (componentState.enabled) uiModel.url.urlDark ?: uiModel.url.urlLight else uiModel.url.urlLight
    // Loaded by the SDK's image loader, which the screen provides.
    AsyncImage(model = url, contentDescription = uiModel.alt, imageLoader = LocalImageLoader.current, modifier = modifier.then(buildModifier(style, componentState.enabled)))
}

/** A node that sends [event] when clicked, its children drawn in a row in its pressed/hovered/focussed style. */
@Composable
private fun ClickableRow(
    uiModel: app.ui.model.LayoutNode,
    depth: Int,
    windowSize: DpSize,
    componentState: ResponsiveState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier,
    event: () -> ViewModelEventBase?
) {
    // Remembered so that the same source lasts across recompositions; a new source would lose the
    // pressed, focused and hovered flags.
    val interactionSource = remember { MutableInteractionSource() }
    val pseudoState = pseudoStateOf(interactionSource)
    // The row's style uses its own interaction state, not one passed from a parent.
    val style = nodeStyle(uiModel.properties, uiModel.transitionProperty, uiModel.transitionPredicates, uiModel.transitionDuration, depth, windowSize, componentState, pseudoState)
    // The null indication draws no ripple, so the state styles are the only feedback. event runs
    // at click time, and a null result sends nothing.
    @Suppress("UNCHECKED_CAST")
    Row(
        modifier
            .clickable(interactionSource, null) { event()?.let(eventEmitter) }
            .then(buildModifier(style, componentState.enabled)),
        style.horizontalArrangement,
        (uiModel.verticalAlignments as List<StatelessStyleUiModel<androidx.compose.ui.Alignment.Vertical>>).at(depth)
            ?: androidx.compose.ui.Alignment.Top
    ) {
        // Children share the row's interaction state and get no content callback.
        Children(uiModel.children, depth, windowSize, componentState, pseudoState, eventEmitter, null)
    }
}

@Composable
fun UiResponseButton(
    uiModel: ResponseButtonUiModel,
    currentTimeMillis: DpSize,
    depth: Int,
    componentState: ResponsiveState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier
) = ClickableRow(uiModel, depth, currentTimeMillis, componentState, eventEmitter, modifier) {
    // The link target goes as the schema's value counted from 1; a button with no option sends nothing.
    uiModel.responseOption?.let { ResponseButtonSelected(it, uiModel.openTarget.ordinal + 1, true) }
}

@Composable
fun UiCloseButton(
    uiModel: CloseButtonUiModel,
    currentTimeMillis: DpSize,
    depth: Int,
    componentState: ResponsiveState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier
) = ClickableRow(uiModel, depth, currentTimeMillis, componentState, eventEmitter, modifier) { CloseButtonEvent }

@Composable
fun UiStaticLink(
    uiModel: StaticLinkUiModel,
    currentTimeMillis: DpSize,
    depth: Int,
    componentState: ResponsiveState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier
) = ClickableRow(uiModel, depth, currentTimeMillis, componentState, eventEmitter, modifier) {
    // Only an Externally target opens outside; every other target opens internally.
    UrlEvent(uiModel.src, if (uiModel.openTarget == ScrollTarget.Externally) LinkTarget.EXTERNAL else LinkTarget.INTERNAL)
}

/** Switches its custom state between 0 and 1. */
@Composable
fun UiToggleButton(
    uiModel: ToggleButtonUiModel,
    currentTimeMillis: DpSize,
    depth: Int,
    componentState: ResponsiveState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    modifier: Modifier
) = ClickableRow(uiModel, depth, currentTimeMillis, componentState, eventEmitter, modifier) {
    // The value is read when the click happens: 1 becomes 0, while 0, a missing key or any other
    // value becomes 1.
    SetCustomState(uiModel.customStateKey, if (componentState.customStateMap[uiModel.customStateKey] == 1) 0 else 1)
}

@Composable
fun UiProgressControl(
    uiModel: ProgressControlUiModel,
    currentTimeMillis: DpSize,
    depth: Int,
    componentState: ResponsiveState,
    modifier: Modifier,
    eventEmitter: (ViewModelEventBase) -> Unit
) = ClickableRow(uiModel, depth, currentTimeMillis, componentState, eventEmitter, modifier) {
    // Any direction other than Forward goes back.
    if (uiModel.direction == Direction.Forward) NavigateToNextOffers(depth, null) else NavigateToPreviousOffers(depth)
}

/** One item per offer: the current one in its active style, those before it in the seen style. */
@Composable
fun UiProgressIndicator(
    progress: ProgressIndicatorUiModel,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    depth: Int,
    modifier: Modifier
) {
    // Indicator items are not clickable, so they use a fixed state with pressed, focused and
    // hovered all off.
    val pseudoState = PseudoState(15, false, false, false)
    val style = nodeStyle(progress.properties, progress.transitionProperty, progress.transitionPredicates, progress.transitionDuration, depth, currentTimeMillis, componentState, pseudoState)
    Row(
        modifier.then(buildModifier(style, componentState.enabled)),
        style.horizontalArrangement,
        progress.verticalAlignments.at(depth) ?: androidx.compose.ui.Alignment.Top
    ) {
        // Draws items from startPosition up to the number of offers. With startPosition 0, three
        // offers and the second one current, item 0 gets the seen style, item 1 the active style
        // and item 2 the plain one. When startPosition is not below the count, no items are drawn.
        for (index in progress.startPosition until componentState.height) {
            val item = when {
                // A missing active or seen item falls back to the plain indicatorItem.
                index == componentState.width -> progress.activeIndicatorItem ?: progress.indicatorItem
                index < componentState.width -> progress.seenIndicatorItem ?: progress.indicatorItem
                else -> progress.indicatorItem
            }
            val itemStyle = nodeStyle(item.properties, item.transitionProperty, item.transitionPredicates, item.transitionDuration, depth, currentTimeMillis, componentState, pseudoState)
            // Each item's box uses only its own style and is aligned by its breakpoint entry,
            // centred by default.
            Box(buildModifier(itemStyle, componentState.enabled), item.contentAlignments.at(depth) ?: androidx.compose.ui.Alignment.Center) {
                // The item's text goes through the plain-text renderer with a fresh modifier.
                UiText(item.basicTextUiModel, depth, currentTimeMillis, componentState, pseudoState, eventEmitter, Modifier)
            }
        }
    }
}

/** Its children, shown with its enter and exit transitions while its conditions hold. */
@Composable
fun UiWhen(
    uiModel: WhenUiModel,
    depth: Int,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    pseudoState: PseudoState,
    eventEmitter: (ViewModelEventBase) -> Unit,
    content: (@Composable (Leg, Modifier) -> Unit)?,
    modifier: Modifier
) {
    // flattenVisibleLeaves keeps a hidden container as its only entry.
    val leaves = flattenVisibleLeaves(uiModel, depth, currentTimeMillis, componentState)
    // Any other result, an empty list included, counts as visible.
    val visible = !(leaves.size == 1 && leaves[0] === uiModel)
    // AnimatedVisibility runs the exit transitions before removing the children, and the enter
    // transitions when they come back.
    AnimatedVisibility(visible, modifier, uiModel.enterTransitions, uiModel.exitTransitions) {
        Column {
            Children(uiModel.children, depth, currentTimeMillis, componentState, pseudoState, eventEmitter, content)
        }
    }
}
