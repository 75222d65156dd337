/*
 * Renders a tree of UI-model nodes with Jetpack Compose and turns their style data into animated
 * modifiers. RenderUiModel sends each node to the composable for its type. resolveTransitionState
 * yields a StyleState of Normal or Transition. resolveStyle animates every style property between
 * a fallback style and a transition style for that StyleState and returns a LayoutStyle of State
 * holders. buildModifier reads those holders into one Modifier chain. Float.MIN_VALUE, 0.dp and
 * Color.Unspecified, written by resolveStyle for unset values, are the same sentinels
 * buildModifier checks before it applies a property.
 */
package app.animation

import android.os.Build
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.model.Alignment
import app.ui.model.BasicTextUiModel
import app.ui.model.BoxUiModel
import app.ui.model.CarouselUiModel
import app.ui.model.CloseButtonUiModel
import app.ui.model.ColumnUiModel
import app.ui.model.DashedBorderModifier
import app.ui.model.DashedBorderModifier2
import app.ui.model.GroupedUiModel
import app.ui.model.IconUiModel
import app.ui.model.ImageUiModel
import app.ui.model.Leg
import app.ui.model.ModifierPropertiesUiModel
import app.ui.model.OneByOneUiModel
import app.ui.model.ProgressControlUiModel
import app.ui.model.ProgressIndicatorUiModel
import app.ui.model.PseudoState
import app.ui.model.ResponseButtonUiModel
import app.ui.model.ResponsiveState
import app.ui.model.RichTextUiModel
import app.ui.model.RowUiModel
import app.ui.model.ShadowDrawer
import app.ui.model.StaticLinkUiModel
import app.ui.model.TextStylingUiModel
import app.ui.model.ToggleButtonUiModel
import app.ui.model.WhenUiModel
import app.colors.hdResolve
import app.colors.hdRgbaToArgb
import app.viewmodel.ViewModelEventBase
import navigation.indexOfViewable

/**
 * Converter pair for PaddingValues, used by the padding and margin animations in resolveStyle.
 */
val primarySpecs = TwoWayConverter(
    StyleConverters.paddingToVector,
    StyleConverters.vectorToPadding
)
/**
 * Converter pair for TextUnit, used by the font size animation.
 */
val secondarySpecs = TwoWayConverter(
    StyleConverters.textUnitToVector,
    StyleConverters.vectorToTextUnit
)

/**
 * Converter pair for FontWeight, used by the font weight animation.
 */
val tertiarySpecs = TwoWayConverter(
    StyleConverters.fontWeightToVector,
    StyleConverters.vectorToFontWeight
)

/**
 * The pseudoState default is passed on unchanged; only some branches forward it, and content
 * reaches only the column, row, box and When renderers.
 */
@Composable
fun RenderUiModel(
    uiModel: Leg,
    depth: Int,
    timeProvider: DpSize,
    componentState: ResponsiveState,
    modifier: Modifier,
    pseudoState: PseudoState = PseudoState(15, false, false, false),
    content: (@Composable (Leg, Modifier) -> Unit)? = null,
    onEventSent: (ViewModelEventBase) -> Unit
) {
    // Nodes of a type not listed fall through to else and render nothing; no exception is raised.
    when (uiModel) {

        is ColumnUiModel -> UiColumn(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            modifier = modifier,
            columnContent = content
        )

        is RowUiModel -> UiRow(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            modifier = modifier,
            contentScope = content
        )

        is RichTextUiModel -> {
            // Rich text and basic text both go to UiText with the same arguments.
            UiText(
                uiModel = uiModel,
                depth = depth,
                currentTimeMillis = timeProvider,
                componentState = componentState,
                pseudoState = pseudoState,
                eventEmitter = onEventSent,
                modifier = modifier
            )
        }

        is BasicTextUiModel -> {
            // Same call as the rich text branch, chosen by the static type of uiModel.
            UiText(
                uiModel = uiModel,
                depth = depth,
                currentTimeMillis = timeProvider,
                componentState = componentState,
                pseudoState = pseudoState,
                eventEmitter = onEventSent,
                modifier = modifier
            )
        }

        is ResponseButtonUiModel -> UiResponseButton(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            eventEmitter = onEventSent,
            modifier = modifier.testTag(
                if (uiModel.responseOption?.isPositive == true) "positive_button" else "negative_button"
            )
        )

        is CloseButtonUiModel -> {
            // Close, progress control, link, toggle and indicator branches receive no pseudoState,
            // so their renderers see only their own defaults.
            UiCloseButton(
                uiModel = uiModel,
                currentTimeMillis = timeProvider,
                depth = depth,
                componentState = componentState,
                eventEmitter = onEventSent,
                modifier = modifier
            )
        }

        is ProgressControlUiModel -> UiProgressControl(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            modifier = modifier,
            eventEmitter = onEventSent
        )

        is StaticLinkUiModel -> UiStaticLink(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            eventEmitter = onEventSent,
            modifier = modifier
        )

        is ToggleButtonUiModel -> UiToggleButton(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            eventEmitter = onEventSent,
            modifier = modifier
        )

        is ProgressIndicatorUiModel -> UiProgressIndicator(
            progress = uiModel,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            eventEmitter = onEventSent,
            depth = depth,
            modifier = modifier
        )

        is ImageUiModel -> UiImage(
            uiModel = uiModel,
            depth = depth,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            pseudoState = pseudoState,
            modifier = modifier
        )

        is BoxUiModel -> UiBox(
            uiModel = uiModel,
            depth = depth,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            modifier = modifier,
            contentScope = content
        )

        is WhenUiModel -> UiWhen(
            uiModel = uiModel,
            depth = depth,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            content = content,
            modifier = modifier
        )

        is IconUiModel -> UiIcon(
            uiModel = uiModel,
            depth = depth,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            modifier = modifier
        )

        is OneByOneUiModel -> content?.invoke(uiModel, modifier)

        is CarouselUiModel -> content?.invoke(uiModel, modifier)

        is GroupedUiModel -> content?.invoke(uiModel, modifier)

        else -> Unit
    }
}

/**
 * Returns a remembered MutableState that starts as Normal and becomes Transition only when a style
 * and a transition list are both given and Preconditions.isVisible accepts them for the current
 * size, mask, enabled flag, breakpoints, custom states and variants.
 */
@Composable
fun resolveTransitionState(
    activeStyle: ModifierPropertiesUiModel?,
    activeTransitions: List<*>?,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
    depth: Int
): MutableState<StyleState> {
    // The state object is rebuilt only when one of these four keys changes; depth is read inside
    // but is not a key.
    val notHasState = remember(
        componentState,
        currentTimeMillis,
        activeStyle,
        activeTransitions
    ) {
        // Normal is the default whenever the style or the transition list is null.
        var notHas = StyleState.Normal
        // Both must be non-null; with either null the check is skipped and the state stays Normal.
        if (activeStyle != null && activeTransitions != null) {
            // The number of offers shown together at the breakpoint index depth.
            val activeCategoriesMask = depth.indexOfViewable(componentState.viewableItems as List<Int>)
            // The cast to List<Int> is unchecked because of erasure, so only the List type is
            // verified here, not its elements.
            if (Preconditions.isVisible(
                    activeTransitions,
                    currentTimeMillis,
                    componentState.width,
                    componentState.height,
                    activeCategoriesMask,
                    componentState.enabled,
                    componentState.breakpoints,
                    componentState.customStateMap,
                    componentState.variants
                )
            ) {
                // Transition switches resolveStyle to prefer the layoutStyleChain values.
                notHas = StyleState.Transition
            }
        }
        // structuralEqualityPolicy means writing an equal StyleState later does not trigger
        // recomposition.
        mutableStateOf(notHas, structuralEqualityPolicy())
    }
    // Callers may also write to this state; a change of any remember key discards such a write and
    // recomputes.
    return notHasState
}

/**
 * Builds one Transition on styleState and animates each property from its value in the current
 * state to its value in the target state; the result holds the State objects, so reading .value
 * later gives the in-flight value.
 */
@Composable
fun resolveStyle(
    styleState: StyleState,
    fallbackStyle: ModifierPropertiesUiModel?,
    layoutStyleChain: ModifierPropertiesUiModel?,
    useDarkMode: Boolean,
    depth: Int,
    textStylingModifier: TextStylingUiModel? = null
): LayoutStyle {

    // The label is only for tooling; a change of styleState starts every animateValue below at
    // once.
    val styleAnimation = updateTransition(styleState, "style state")

    // Each value below is resolved once for the current and once for the target state of the transition.
    val backgroundColorFor = { state: StyleState ->
        when (state) {
            // Normal reads only fallbackStyle and falls back to Color.Unspecified, which
            // buildModifier treats as no background.
            StyleState.Normal -> fallbackStyle?.backgroundColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: Color.Unspecified
            // Transition prefers the chain colour, then the fallback colour, resolved for dark
            // mode and converted to ARGB.
            StyleState.Transition -> layoutStyleChain?.backgroundColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: fallbackStyle?.backgroundColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: Color.Unspecified
        }
    }
    // The converter must match the colour space of the target colour so interpolation happens in
    // that space.
    val backgroundColorSpace = backgroundColorFor(styleAnimation.targetState).colorSpace
    // Remembered per colour space, so the converter is recreated only when the target colour space
    // changes.
    val backgroundConverter = remember(backgroundColorSpace) {
        Color.VectorConverter(backgroundColorSpace)
    }
    // The spec lambda is evaluated by the transition for each segment; asSpec casts whatever
    // AnimationSpecLambda returns to the spec type for Color.
    val backgroundColor = styleAnimation.animateValue(backgroundConverter, { AnimationSpecLambda(depth, 1).invoke(this, currentComposer, 0).asSpec() }, "") { backgroundColorFor(it) }

    // Padding may be null in either state; the null is animated as-is and buildModifier skips a
    // null padding.
    val paddingFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.padding
            // In Transition the chain padding wins and the fallback padding fills in when the
            // chain has none.
            StyleState.Transition -> layoutStyleChain?.padding ?: fallbackStyle?.padding
        }
    }
    // Animated through primarySpecs, the PaddingValues converter pair.
    val padding = styleAnimation.animateValue(primarySpecs, { AnimationSpecLambda(depth, 12).invoke(this, currentComposer, 0).asSpec() }, "") { paddingFor(it) }

    // Margin follows the same chain-then-fallback rule as padding and is applied outermost by
    // buildModifier.
    val marginFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.margin
            StyleState.Transition -> layoutStyleChain?.margin ?: fallbackStyle?.margin
        }
    }
    // Uses the same PaddingValues converter pair as padding, with its own spec index.
    val margin = styleAnimation.animateValue(primarySpecs, { AnimationSpecLambda(depth, 5).invoke(this, currentComposer, 0).asSpec() }, "") { marginFor(it) }

    // Unset offsets become DpOffset(0.dp, 0.dp), which buildModifier treats as no offset.
    val offsetFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.offset ?: DpOffset(0.dp, 0.dp)
            StyleState.Transition -> layoutStyleChain?.offset
                ?: fallbackStyle?.offset
                ?: DpOffset(0.dp, 0.dp)
        }
    }
    // DpOffset.VectorConverter animates x and y as two independent channels.
    val offset = styleAnimation.animateValue(DpOffset.VectorConverter, { AnimationSpecLambda(depth, 11).invoke(this, currentComposer, 0).asSpec() }, "") { offsetFor(it) }

    // 0.dp stands for no minimum; an explicit minimum of 0 is therefore also dropped by
    // buildModifier.
    val minWidthFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.minWidth?.value?.dp ?: 0.dp
            StyleState.Transition -> layoutStyleChain?.minWidth?.value?.dp ?: fallbackStyle?.minWidth?.value?.dp ?: 0.dp
        }
    }
    // Going from 0.dp to 40.dp, every frame above 0 applies widthIn(min) with the in-flight value.
    val minWidth = styleAnimation.animateValue(Dp.VectorConverter, { AnimationSpecLambda(depth, 10).invoke(this, currentComposer, 0).asSpec() }, "") { minWidthFor(it) }

    // Same 0.dp sentinel rule as minWidth, applied to height.
    val minHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.minHeight?.value?.dp ?: 0.dp
            StyleState.Transition -> layoutStyleChain?.minHeight?.value?.dp ?: fallbackStyle?.minHeight?.value?.dp ?: 0.dp
        }
    }
    val minHeight = styleAnimation.animateValue(Dp.VectorConverter, { AnimationSpecLambda(depth, 9).invoke(this, currentComposer, 0).asSpec() }, "") { minHeightFor(it) }

    // 0.dp stands for no maximum, so a maxWidth of 0 can never be applied.
    val maxWidthFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.maxWidth?.value?.dp ?: 0.dp
            StyleState.Transition -> layoutStyleChain?.maxWidth?.value?.dp ?: fallbackStyle?.maxWidth?.value?.dp ?: 0.dp
        }
    }
    val maxWidth = styleAnimation.animateValue(Dp.VectorConverter, { AnimationSpecLambda(depth, 8).invoke(this, currentComposer, 0).asSpec() }, "") { maxWidthFor(it) }

    // Same 0.dp sentinel rule as maxWidth, applied to height.
    val maxHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.maxHeight?.value?.dp ?: 0.dp
            StyleState.Transition -> layoutStyleChain?.maxHeight?.value?.dp ?: fallbackStyle?.maxHeight?.value?.dp ?: 0.dp
        }
    }
    val maxHeight = styleAnimation.animateValue(Dp.VectorConverter, { AnimationSpecLambda(depth, 6).invoke(this, currentComposer, 0).asSpec() }, "") { maxHeightFor(it) }

    // A width or height of the fallback style is dropped when the target style sets another kind of it.
    val fixWidthFor = { state: StyleState ->
        when (state) {
            // In Normal the fallback fixed width is used as it is, even if the fallback also sets
            // another width kind.
            StyleState.Normal -> fallbackStyle?.fixedWidth?.value?.dp ?: 0.dp
            // Example: fallback fixedWidth 100 with chain percentWidth 0.5 gives 0.dp in
            // Transition, so the width animates from 100.dp down to 0.dp and is dropped once it
            // reaches 0.
            StyleState.Transition -> layoutStyleChain?.fixedWidth?.value?.dp
                ?: fallbackStyle?.fixedWidth?.value?.dp?.takeIf {
                    // Only the chain's other width kinds are checked; the fallback's own
                    // percentWidth or width does not suppress its fixedWidth.
                    layoutStyleChain?.percentWidth == null && layoutStyleChain?.width == null
                }
                ?: 0.dp
        }
    }
    // The width and height kinds take their spec from ComposedSpecLambda, which also
    // receives layoutStyleChain. The other properties use AnimationSpecLambda with depth and an
    // index only.
    val fixWidth = styleAnimation.animateValue(Dp.VectorConverter, { ComposedSpecLambda(layoutStyleChain, depth, 1).invoke(this, currentComposer, 0).asSpec() }, "") { fixWidthFor(it) }

    // Height counterpart of fixWidthFor, with the same exclusion rule against the chain's
    // percentHeight and height.
    val fixHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.fixedHeight?.value?.dp ?: 0.dp
            StyleState.Transition -> layoutStyleChain?.fixedHeight?.value?.dp
                ?: fallbackStyle?.fixedHeight?.value?.dp?.takeIf {
                    layoutStyleChain?.percentHeight == null && layoutStyleChain?.height == null
                }
                ?: 0.dp
        }
    }
    // Its spec also comes from ComposedSpecLambda, with its own index.
    val fixHeight = styleAnimation.animateValue(Dp.VectorConverter, { ComposedSpecLambda(layoutStyleChain, depth, 0).invoke(this, currentComposer, 0).asSpec() }, "") { fixHeightFor(it) }

    // Float.MIN_VALUE marks an unset value
    val widthFillFor = { state: StyleState ->
        when (state) {
            // Width here is a fill flag: buildModifier acts only on 0 (wrap content) and 1 (fill
            // max width).
            StyleState.Normal -> fallbackStyle?.width ?: Float.MIN_VALUE
            // Chain width wins; the fallback width is used only when the chain sets neither
            // percentWidth nor fixedWidth.
            StyleState.Transition -> layoutStyleChain?.width
                ?: fallbackStyle?.width?.takeIf {
                    layoutStyleChain?.percentWidth == null && layoutStyleChain?.fixedWidth == null
                }
                ?: Float.MIN_VALUE
        }
    }
    // Going from Float.MIN_VALUE to 1, the in-between values match neither 0 nor 1, so
    // fillMaxWidth takes effect only when the animation reaches 1.
    val widthFill = styleAnimation.animateValue(Float.VectorConverter, { ComposedSpecLambda(layoutStyleChain, depth, 4).invoke(this, currentComposer, 0).asSpec() }, "") { widthFillFor(it) }

    val heightFillFor = { state: StyleState ->
        when (state) {
            // Height fill flag with the same 0 and 1 meanings as width.
            StyleState.Normal -> fallbackStyle?.height ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.height
                ?: fallbackStyle?.height?.takeIf {
                    // The fallback height is used only when the chain sets neither percentHeight
                    // nor fixedHeight.
                    layoutStyleChain?.percentHeight == null && layoutStyleChain?.fixedHeight == null
                }
                ?: Float.MIN_VALUE
        }
    }
    // As with widthFill, only the exact end values 0 and 1 have an effect in buildModifier.
    val heightFill = styleAnimation.animateValue(Float.VectorConverter, { ComposedSpecLambda(layoutStyleChain, depth, 3).invoke(this, currentComposer, 0).asSpec() }, "") { heightFillFor(it) }

    // Fraction of the parent width; any value other than Float.MIN_VALUE reaches fillMaxWidth in
    // buildModifier.
    val percentageWidthFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.percentWidth ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.percentWidth
                ?: fallbackStyle?.percentWidth?.takeIf {
                    // The fallback fraction is dropped when the chain sets fixedWidth or width.
                    layoutStyleChain?.fixedWidth == null && layoutStyleChain?.width == null
                }
                ?: Float.MIN_VALUE
        }
    }
    // Unlike widthFill, every in-between value is applied, so the width grows or shrinks smoothly.
    val percentageWidth = styleAnimation.animateValue(Float.VectorConverter, { ComposedSpecLambda(layoutStyleChain, depth, 5).invoke(this, currentComposer, 0).asSpec() }, "") { percentageWidthFor(it) }

    // Height counterpart of percentageWidthFor with the same exclusion rule.
    val percentageHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.percentHeight ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.percentHeight
                ?: fallbackStyle?.percentHeight?.takeIf {
                    layoutStyleChain?.fixedHeight == null && layoutStyleChain?.height == null
                }
                ?: Float.MIN_VALUE
        }
    }
    // Every in-between fraction reaches fillMaxHeight.
    val percentageHeight = styleAnimation.animateValue(Float.VectorConverter, { ComposedSpecLambda(layoutStyleChain, depth, 2).invoke(this, currentComposer, 0).asSpec() }, "") { percentageHeightFor(it) }

    // Rotation about Z in degrees; Float.MIN_VALUE means none, while an explicit 0 still adds a
    // rotate modifier.
    val rotationFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.rotateZ ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.rotateZ ?: fallbackStyle?.rotateZ ?: Float.MIN_VALUE
        }
    }
    // Animating from the sentinel to 90 starts from a value close to zero, so the rotation grows
    // from about 0 to 90 degrees.
    val rotation = styleAnimation.animateValue(Float.VectorConverter, { AnimationSpecLambda(depth, 13).invoke(this, currentComposer, 0).asSpec() }, "") { rotationFor(it) }

    // Shadow is not animated: it switches as soon as styleState changes, using the same
    // chain-then-fallback rule.
    val shadow = when (styleState) {
        StyleState.Normal -> fallbackStyle?.shadow
        StyleState.Transition -> layoutStyleChain?.shadow ?: fallbackStyle?.shadow
    }
    // Border is not animated and switches together with the shadow.
    val border = when (styleState) {
        StyleState.Normal -> fallbackStyle?.border
        StyleState.Transition -> layoutStyleChain?.border ?: fallbackStyle?.border
    }

    // Blur radius in dp; Float.MIN_VALUE means no blur and an alpha fallback on older API levels.
    val blurRadiusFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.blurRadius ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.blurRadius ?: fallbackStyle?.blurRadius ?: Float.MIN_VALUE
        }
    }
    // The in-between values are applied, so the blur grows or fades gradually.
    val blurRadius = styleAnimation.animateValue(Float.VectorConverter, { AnimationSpecLambda(depth, 2).invoke(this, currentComposer, 0).asSpec() }, "") { blurRadiusFor(it) }

    // Bias of the alignment model, or null when neither style has one.
    val distributionFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.alignmentUiModel?.bias
            // In Transition a whole chain alignment model replaces the fallback one before its
            // bias is read.
            StyleState.Transition -> (layoutStyleChain?.alignmentUiModel ?: fallbackStyle?.alignmentUiModel)?.bias
        }
    }
    // Read for the current state of the transition, which differs from the target while an
    // animation runs.
    val initialDistribution = distributionFor(styleAnimation.currentState)
    // distributionFlag is 1 when the current or the target bias equals 2, and 0 otherwise.
    var distributionFlag = if (initialDistribution != null && initialDistribution.toFloat() == 2f) 1 else 0
    val targetDistribution = distributionFor(styleAnimation.targetState)
    // Checking the target too keeps the flag at 1 for the whole animation into or out of a bias of
    // 2.
    if (targetDistribution != null && targetDistribution.toFloat() == 2f) {
        distributionFlag = 1
    }
    // A null bias animates as -1f.
    val distribution = styleAnimation.animateValue(Float.VectorConverter, { AnimationSpecLambda(depth, 0).invoke(this, currentComposer, 0).asSpec() }, "") {
        distributionFor(it)?.toFloat() ?: -1f
    }

    // Spacing and arrangement are not animated; they take the values for styleState directly.
    val spacing: Number?
    val alignmentBias: Float?
    when (styleState) {
        StyleState.Normal -> {
            spacing = fallbackStyle?.gap
            alignmentBias = fallbackStyle?.arrangementUiModel?.bias
        }
        // Unlike the other properties, Transition reads gap and arrangement only from
        // layoutStyleChain, with no fallback, so a chain without them gives the defaults below.
        StyleState.Transition -> {
            spacing = layoutStyleChain?.gap
            alignmentBias = layoutStyleChain?.arrangementUiModel?.bias
        }
    }
    // A missing bias becomes -1f, which picks Start and Top below.
    val bias = alignmentBias ?: -1f
    // A gap overrides the plain arrangements and is truncated to whole dp: a gap of 8.7 gives
    // spacedBy(8.dp).
    val horizontalArrangement: Arrangement.Horizontal = if (spacing != null) {
        Arrangement.spacedBy(spacing.toFloat().toInt().dp, BiasAlignment.Horizontal(bias))
    } else if (bias == 1f) {
        Arrangement.End
    } else if (bias == 0f) {
        Arrangement.Center
    } else {
        Arrangement.Start
    }
    // Vertical arrangement follows the same rules, with Bottom, Center and Top.
    val verticalArrangement: Arrangement.Vertical = if (spacing != null) {
        Arrangement.spacedBy(spacing.toFloat().toInt().dp, BiasAlignment.Vertical(bias))
    } else if (bias == 1f) {
        Arrangement.Bottom
    } else if (bias == 0f) {
        Arrangement.Center
    } else {
        Arrangement.Top
    }

    // Normal takes the text styling colour as given; Transition resolves the chain colour for dark
    // mode first.
    val textColorFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.textColor ?: Color.Unspecified
            StyleState.Transition -> layoutStyleChain?.textColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: textStylingModifier?.textColor
                ?: Color.Unspecified
        }
    }
    // As with the background, the converter follows the colour space of the target text colour.
    val textColorSpace = textColorFor(styleAnimation.targetState).colorSpace
    val textColorConverter = remember(textColorSpace) {
        Color.VectorConverter(textColorSpace)
    }
    // Uses the remembered converter for the current target colour space.
    val textColor = styleAnimation.animateValue(textColorConverter, { AnimationSpecLambda(depth, 14).invoke(this, currentComposer, 0).asSpec() }, "") { textColorFor(it) }

    // TextUnit.Unspecified stands for no font size.
    val fontSizeFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.fontSize ?: TextUnit.Unspecified
            StyleState.Transition -> layoutStyleChain?.fontSize
                ?: textStylingModifier?.fontSize
                ?: TextUnit.Unspecified
        }
    }
    // Animated through secondarySpecs, the TextUnit converter pair.
    val fontSize = styleAnimation.animateValue(secondarySpecs, { AnimationSpecLambda(depth, 3).invoke(this, currentComposer, 0).asSpec() }, "") { fontSizeFor(it) }

    // FontWeight.Normal is the default when neither source sets a weight.
    val fontWeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.fontWeight ?: FontWeight.Normal
            // The chain weight is rebuilt as a FontWeight from its numeric weight.
            StyleState.Transition -> layoutStyleChain?.fontWeight?.let { FontWeight(it.weight) }
                ?: textStylingModifier?.fontWeight
                ?: FontWeight.Normal
        }
    }
    // Animated through tertiarySpecs, the FontWeight converter pair.
    val fontWeight = styleAnimation.animateValue(tertiarySpecs, { AnimationSpecLambda(depth, 4).invoke(this, currentComposer, 0).asSpec() }, "") { fontWeightFor(it) }

    // Int.MAX_VALUE stands for no line limit.
    val maxLinesFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.maxLines ?: Int.MAX_VALUE
            StyleState.Transition -> layoutStyleChain?.maxLines
                ?: textStylingModifier?.maxLines
                ?: Int.MAX_VALUE
        }
    }
    // Int.VectorConverter rounds the in-between values, so the limit steps through whole line
    // counts.
    val maxLines = styleAnimation.animateValue(Int.VectorConverter, { AnimationSpecLambda(depth, 7).invoke(this, currentComposer, 0).asSpec() }, "") { maxLinesFor(it) }

    // The result is remembered on fallbackStyle, layoutStyleChain, useDarkMode, styleState and distributionFlag.
    // buildModifier reads the animated fields through .value.
    return remember(fallbackStyle, layoutStyleChain, useDarkMode, styleState, distributionFlag) {
        // Arguments are positional, so their order must match the LayoutStyle parameter list; the
        // animated entries are State holders, while shadow, border and the arrangements are plain
        // values captured when the key set changes.
        LayoutStyle(
            margin,
            offset,
            minWidth,
            minHeight,
            maxWidth,
            maxHeight,
            fixWidth,
            fixHeight,
            percentageWidth,
            percentageHeight,
            widthFill,
            heightFill,
            shadow,
            border,
            blurRadius,
            backgroundColor,
            padding,
            rotation,
            horizontalArrangement,
            verticalArrangement,
            distribution,
            distributionFlag,
            textColor,
            fontSize,
            fontWeight,
            maxLines
        )
    }
}

/**
 * Follows the first child of nested When nodes down to a non-When node: When[When[Text, Image]]
 * returns Text, and a When with no children returns itself.
 */
fun firstLeaf(child: Leg): Leg = when (child) {
    is WhenUiModel -> {
        if (child.children.isNotEmpty())
            firstLeaf(child.children[0])
        else child
    }
    else -> child
}

/**
 * Expands a visible When node into its children, descending into nested When nodes, and otherwise
 * returns a one-element list holding uiModel itself.
 */
fun flattenVisibleLeaves(
    uiModel: Leg,
    depth: Int,
    currentTimeMillis: DpSize,
    componentState: ResponsiveState,
): ArrayList<Leg> {
    // Each call builds a new list; recursive results are copied into the caller's list.
    val results = ArrayList<Leg>()
    // Only When nodes are tested for visibility; any other node is returned as-is.
    if (uiModel is WhenUiModel) {
        // Same unchecked List<Int> cast as in resolveTransitionState.
        val activeCategoriesMask = depth.indexOfViewable(componentState.viewableItems as List<Int>)
        // breakpoints is cast to a raw Map, so a value of any other type throws
        // ClassCastException here.
        val isContainerVisible = Preconditions.isVisible(
            uiModel.predicates,
            currentTimeMillis,
            componentState.width,
            componentState.height,
            activeCategoriesMask,
            uiModel.isDarkModeEnabled,
            uiModel.breakpoints as Map<*, *>,
            componentState.customStateMap,
            componentState.variants
        )

        // An invisible When falls through and is returned itself instead of its children.
        if (isContainerVisible) {
            // Children keep their order; When[A, When[B, C], D], with both When nodes visible,
            // gives [A, B, C, D].
            uiModel.children.forEach { child ->
                if (child is WhenUiModel) {
                    // A nested When that is not visible comes back as a one-element list holding
                    // that When.
                    results.addAll(flattenVisibleLeaves(child, depth, currentTimeMillis, componentState))
                } else {
                    results.add(child)
                }
            }
            return results
        }
    }
    // Reached for a non-When node or for a When whose predicates fail.
    results.add(uiModel)

    return results
}

/**
 * Reads every State in modifierData, which subscribes this composition to the running animations,
 * and chains the modifiers in a fixed order: margin, offset, size limits, shadow, background,
 * border, blur, then padding.
 */
@Composable
fun buildModifier(
    modifierData: LayoutStyle,
    useDarkMode: Boolean,
): Modifier {
    // Start and end insets of margin and padding are resolved against this direction, so they swap
    // in right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    // Each step wraps a fresh Modifier and appends it with then, so the order of the steps below
    // is the order of the modifiers.
    val baseModifier = Modifier

    // ------------------------
    // SIZES
    // ------------------------
    val margin = modifierData.margin.value as PaddingValues?
    var result: Modifier = if (margin != null) {
        // Applied first, so the margin lies outside the background, border and padding that
        // follow.
        baseModifier.padding(
            margin.calculateStartPadding(layoutDirection),
            margin.calculateTopPadding(),
            margin.calculateEndPadding(layoutDirection),
            margin.calculateBottomPadding()
        )
    } else {
        baseModifier
    }

    // The cast assumes the offset state holds a DpOffset; resolveStyle always supplies one.
    val offset = modifierData.offset.value as DpOffset
    val offsetX = offset.x
    val offsetY = offset.y
    // A zero offset in both axes adds nothing.
    if (offsetX != 0.dp || offsetY != 0.dp) {
        result = result.then(baseModifier.offset(offsetX, offsetY))
    }

    // 0.dp is the unset sentinel from resolveStyle, so only non-zero limits are added.
    val minWidthPx = modifierData.minWidth.value as Dp
    if (minWidthPx != 0.dp) {
        result = result.then(baseModifier.widthIn(min = minWidthPx))
    }
    val minHeightPx = modifierData.minHeight.value as Dp
    if (minHeightPx != 0.dp) {
        result = result.then(baseModifier.heightIn(min = minHeightPx))
    }

    val maxWidthPx = modifierData.maxWidth.value as Dp
    if (maxWidthPx != 0.dp) {
        result = result.then(baseModifier.widthIn(max = maxWidthPx))
    }
    val maxHeightPx = modifierData.maxHeight.value as Dp
    if (maxHeightPx != 0.dp) {
        result = result.then(baseModifier.heightIn(max = maxHeightPx))
    }

    // The fixed size comes after the min and max limits in the chain, so those limits constrain
    // it.
    val fixWidthPx = modifierData.fixWidth.value as Dp
    if (fixWidthPx != 0.dp) {
        result = result.then(baseModifier.width(fixWidthPx))
    }
    val fixHeightPx = modifierData.fixHeight.value as Dp
    if (fixHeightPx != 0.dp) {
        result = result.then(baseModifier.height(fixHeightPx))
    }

    // Float.MIN_VALUE marks an unset value
    val fractionalWidth = (modifierData.width.value as Number).toFloat()
    // Only the exact values 0 and 1 do anything; any other non-sentinel width fill is ignored.
    if (fractionalWidth != Float.MIN_VALUE) {
        if (fractionalWidth == 0.0f) {
            // 0 wraps the content and centers it horizontally.
            result = result.then(baseModifier.wrapContentWidth(androidx.compose.ui.Alignment.CenterHorizontally))
        } else if (fractionalWidth == 1.0f) {
            result = result.then(baseModifier.fillMaxWidth(1.0f))
        }
    }
    val fractionalHeight = (modifierData.height.value as Number).toFloat()
    // Same rule for height: 0 wraps and centers vertically, 1 fills the height.
    if (fractionalHeight != Float.MIN_VALUE) {
        if (fractionalHeight == 0.0f) {
            result = result.then(baseModifier.wrapContentHeight(androidx.compose.ui.Alignment.CenterVertically))
        } else if (fractionalHeight == 1.0f) {
            result = result.then(baseModifier.fillMaxHeight(1.0f))
        }
    }

    // Any fraction is passed straight to fillMaxWidth, including in-between animation values.
    val percentageWidth = (modifierData.percentageWidth.value as Number).toFloat()
    if (percentageWidth != Float.MIN_VALUE) {
        result = result.then(baseModifier.fillMaxWidth(percentageWidth))
    }

    val percentageHeight = (modifierData.percentageHeight.value as Number).toFloat()
    if (percentageHeight != Float.MIN_VALUE) {
        result = result.then(baseModifier.fillMaxHeight(percentageHeight))
    }

    // An explicit 0 still adds rotate(0f); only the sentinel skips it.
    val rotationDegrees = (modifierData.rotation.value as Number).toFloat()
    if (rotationDegrees != Float.MIN_VALUE) {
        result = result.then(baseModifier.rotate(rotationDegrees))
    }

    // The border model also supplies the corner radius for the shadow and the background shape.
    val borderModel = modifierData.border

    // Drawn behind the content with ShadowDrawer, before the background, so it appears beneath it.
    modifierData.shape?.let { shape ->
        val colorHex = shape.color
            .hdResolve(useDarkMode)
            ?.hdRgbaToArgb()
            ?: Color.Unspecified
        // The shadow offset packs a DpOffset into one Long: the high 32 bits give x and the low 32
        // bits give y.
        val offsetX = Float.fromBits((shape.offset shr 32).toInt())
        // Example: an offset of 0x3F800000_40000000 gives x 1.0 and y 2.0.
        val offsetY = Float.fromBits((shape.offset and 0xffffffffL).toInt())
        // Without a border model the shadow has square corners.
        val radius = borderModel?.borderRadius ?: 0f

        result = result.then(baseModifier.drawBehind(
            ShadowDrawer(
                spread = shape.spreadRadius.dp,
                offsetX = offsetX.dp,
                offsetY = offsetY.dp,
                color = colorHex,
                blurRadius = shape.blurRadius.dp,
                cornerRadius = radius.dp
            )
        ))
    }
    // RectangleShape unless a positive border radius is set.
    var backgroundShape: Shape = RectangleShape
    borderModel?.let { model ->
        val r = model.borderRadius
        if (r.compareTo(0f) > 0) {
            // useTopCornerRadius rounds only the top start and top end corners and leaves the
            // bottom square.
            backgroundShape = if (!model.useTopCornerRadius) {
                RoundedCornerShape(r.dp)
            } else {
                RoundedCornerShape(topStart = r.dp, topEnd = r.dp)
            }
        }
    }

    // Starts as Color.Unspecified and is later set to the resolved border colour.
    var borderColor = Color.Unspecified
    // borderColor still holds Color.Unspecified here, so a background equal to that value is skipped. This
    // check must stay above the border block, which overwrites borderColor.
    modifierData.backgroundColor.let { color ->
        if ((color.value as Color) != borderColor) {
            // The background uses the same shape as the border, so rounded corners match.
            result = result.then(
                baseModifier.background(color.value as Color, backgroundShape)
            )
        }
    }

    // Without a border model no clip or border is added, and content is not clipped to the shape.
    borderModel?.let { model ->
        val colorHex = model.borderColor
            .hdResolve(useDarkMode)
        // A border color that does not resolve keeps Color.Unspecified.
        if (colorHex != null) {
            // If conversion to ARGB yields null, the border keeps Color.Unspecified.
            borderColor = colorHex.hdRgbaToArgb() ?: borderColor
        }
        val borderWidth = model.borderWidth
        val borderStyle = model.borderStyle
        val shape = backgroundShape

        val borderModifier: Modifier
        // A width list that does not have exactly four entries falls back to a zero-width border
        // on the clipped shape.
        if (borderWidth.size != 4) {
            // The clip comes before the border and everything after it, so the following blur,
            // padding and content are clipped to the shape too.
            borderModifier = baseModifier.clip(shape)
                .then(baseModifier.border(0.dp, borderColor, shape))
        } else {
            val borderRadius = model.borderRadius

            // Sides with different widths are drawn one by one
            val hasDifferentValues = borderWidth.any { (it as Number).toFloat() != (borderWidth[0] as Number).toFloat() }
            // Example: widths [1, 1, 2, 1] differ, so the whole list, style, radius and colour go
            // to DashedBorderModifier2.
            if (hasDifferentValues) {
                borderModifier = baseModifier.clip(shape)
                    .then(
                        baseModifier.composed {
                            // composed lets DashedBorderModifier2 run as a composable when the
                            // modifier is attached.
                            DashedBorderModifier2(
                                borderWidth,
                                borderStyle,
                                borderRadius,
                                borderColor
                            ).invoke(this, currentComposer, 0)
                        }
                    )
            } else {
                // A uniform width of 0 is passed on as Float.NaN.dp rather than 0.dp.
                val uniformWidth = if ((borderWidth[0] as Number).toFloat() == 0.0f) Float.NaN else (borderWidth[0] as Number).toFloat()

                // Alignment.START as the border style selects DashedBorderModifier. Every other
                // style goes through the solid border.
                borderModifier = if (borderStyle == Alignment.START) {
                    // Dashed path: clip to the shape, then draw DashedBorderModifier with the
                    // uniform width, the radius and the colour.
                    baseModifier.clip(shape)
                        .then(
                            baseModifier.composed {
                                DashedBorderModifier(
                                    uniformWidth.dp,
                                    borderRadius.dp,
                                    borderColor
                                ).invoke(this, currentComposer, 0)
                            }
                        )
                } else {
                    // Solid path for every other style: clip, then a standard border on the same
                    // shape.
                    baseModifier.clip(shape)
                        .then(baseModifier.border(uniformWidth.dp, borderColor, shape))
                }
            }
        }

        // The border is appended after the background, so it is drawn over it.
        result = result.then(borderModifier)
    }

    // ------------------------
    // BLUR
    // ------------------------

    val blurRadius = (modifierData.blurRadius.value as Number).toFloat()
    // Float.MIN_VALUE skips the blur entirely.
    if (blurRadius != Float.MIN_VALUE) {
        // Modifier.blur needs Android 12 (API 31, S); older versions fade the node with alpha
        // instead.
        result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Alpha is 0.75 raised to the radius: a radius of 2 gives 0.5625 and a radius of 0
            // gives 1.
            result.then(baseModifier.alpha(1f * Math.pow(0.75, blurRadius.toDouble()).toFloat()))
        } else {
            // From API 31 the radius is applied as a real blur in dp.
            result.then(baseModifier.blur(blurRadius.dp))
        }
    }

    // ------------------------
    // PADDING
    // ------------------------
    val padValue = modifierData.padding.value as PaddingValues?
    return if (padValue != null) {
        // Padding is added last, so it insets the content inside the background and border rather
        // than pushing them outward.
        result.then(
            baseModifier.padding(
                padValue.calculateStartPadding(layoutDirection),
                padValue.calculateTopPadding(),
                padValue.calculateEndPadding(layoutDirection),
                padValue.calculateBottomPadding()
            )
        )
    } else {
        // With no padding, the chain built so far is returned unchanged.
        result
    }
}

/** The transition spec that a spec lambda returns, typed for the value it animates. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.asSpec(): FiniteAnimationSpec<T> = this as FiniteAnimationSpec<T>
