package app.animation

import I0.o0_2
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.box.BoxRenderer
import app.button.ButtonRenderer
import app.colors.hdResolve
import app.colors.hdRgbaToArgb
import app.onboarding.ComposeUtils as ProgressComposeUtils
import app.config.ClientConfigRepository
import app.core3.ComposeDialogs
import app.helpers.AppHelpers
import app.icon.IconRenderer
import app.image.ImageRenderer
import app.onboarding.ComposeUtils
import app.preconditions.Preconditions
import app.room.RoomDbUtil
import app.text.TextRenderer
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
import app.util3.CommonUtils as ModelCommonUtils
import app.utils.AppUtils
import p0.O_2
import w.p0_2
import w.r0_2
import w.s0_2

/**
 * Each pair converts to and from an animation vector. primarySpecs is shared by padding and
 * margin.
 */
val primarySpecs = r0_2(
    StyleConverters.paddingToVector,
    StyleConverters.vectorToPadding
)
val secondarySpecs = r0_2(
    StyleConverters.textUnitToVector,
    StyleConverters.vectorToTextUnit
)

val tertiarySpecs = r0_2(
    StyleConverters.fontWeightToVector,
    StyleConverters.vectorToFontWeight
)

@Composable
fun RenderUiModel(
    uiModel: Leg,
    depth: Int,
    timeProvider: c1.g_2,
    componentState: ResponsiveState,
    modifier: i0.o_2,
    pseudoState: PseudoState = PseudoState(15, false, false, false),
    content: (@Composable (Leg, i0.o_2) -> Unit)? = null,
    onEventSent: Li.c_2
) {
    // OneByOne, Carousel and Grouped models are drawn only through content, so with a null content
    // they draw nothing. Types not listed also draw nothing. A response button whose
    // responseOption is null or not positive is tagged "negative_button".
    when (uiModel) {

        is ColumnUiModel -> ComposeUtils.UiColumn(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            modifier = modifier,
            columnContent = content
        )

        is RowUiModel -> AppHelpers.UiRow(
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
            // The smart cast picks the UiText overload for RichTextUiModel. Merging this branch
            // with the one below would lose that type.
            TextRenderer.UiText(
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
            TextRenderer.UiText(
                uiModel = uiModel,
                depth = depth,
                currentTimeMillis = timeProvider,
                componentState = componentState,
                pseudoState = pseudoState,
                eventEmitter = onEventSent,
                modifier = modifier
            )
        }

        is ResponseButtonUiModel -> ButtonRenderer.UiResponseButton(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            eventEmitter = onEventSent,
            modifier = androidx.compose.ui.platform.a_2.a(
                modifier,
                if (uiModel.responseOption?.isPositive == true) "positive_button" else "negative_button"
            )
        )

        is CloseButtonUiModel -> {
            RoomDbUtil.UiCloseButton(
                uiModel = uiModel,
                currentTimeMillis = timeProvider,
                depth = depth,
                componentState = componentState,
                eventEmitter = onEventSent,
                modifier = modifier
            )
        }

        is ProgressControlUiModel -> Preconditions.UiProgressControl(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            modifier = modifier,
            eventEmitter = onEventSent
        )

        is StaticLinkUiModel -> ClientConfigRepository.UiStaticLink(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            eventEmitter = onEventSent,
            modifier = modifier
        )

        is ToggleButtonUiModel -> AppUtils.UiToggleButton(
            uiModel = uiModel,
            currentTimeMillis = timeProvider,
            depth = depth,
            componentState = componentState,
            eventEmitter = onEventSent,
            modifier = modifier
        )

        is ProgressIndicatorUiModel -> ProgressComposeUtils.UiProgressIndicator(
            progress = uiModel,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            eventEmitter = onEventSent,
            depth = depth,
            modifier = modifier
        )

        is ImageUiModel -> ImageRenderer.UiImage(
            uiModel = uiModel,
            depth = depth,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            pseudoState = pseudoState,
            modifier = modifier
        )

        is BoxUiModel -> BoxRenderer.UiBox(
            uiModel = uiModel,
            depth = depth,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            modifier = modifier,
            contentScope = content
        )

        is WhenUiModel -> ModelCommonUtils.UiWhen(
            uiModel = uiModel,
            depth = depth,
            currentTimeMillis = timeProvider,
            componentState = componentState,
            pseudoState = pseudoState,
            eventEmitter = onEventSent,
            content = content,
            modifier = modifier
        )

        is IconUiModel -> IconRenderer.UiIcon(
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

@Composable
fun resolveTransitionState(
    activeStyle: ModifierPropertiesUiModel?,
    activeTransitions: List<Leg>?,
    currentTimeMillis: c1.g_2,
    componentState: ResponsiveState,
    depth: Int
): W.X_2 {
    // Keyed on componentState, currentTimeMillis and both style inputs. Any key change yields a
    // fresh state object seeded with the newly computed StyleState.
    val notHasState = remember(
        componentState,
        currentTimeMillis,
        activeStyle,
        activeTransitions
    ) {
        var notHas = StyleState.Normal
        // Transition needs both a target style and its conditions. If either is null the state
        // stays Normal.
        if (activeStyle != null && activeTransitions != null) {
            // The category mask depends on depth and on the current time in seconds.
            val activeCategoriesMask = ComposeDialogs.getActiveCategoriesMask(depth, componentState.currentTimeInSeconds)
            if (Preconditions.isVisible(
                    activeTransitions,
                    currentTimeMillis,
                    componentState.activeIds,
                    componentState.activeDaysMask,
                    activeCategoriesMask,
                    componentState.useLandscape,
                    componentState.activeHoursMask,
                    componentState.customStateMap,
                    componentState.runtimeStateMap
                )
            ) {
                notHas = StyleState.Transition
            }
        }
        W.d_2.G(notHas, W.S_2.f)
    }
    return notHasState
}

/**
 * Resolves every style property for Normal and Transition and animates between them as styleState
 * changes. Normal reads fallbackStyle only. Transition prefers layoutStyleChain, then
 * fallbackStyle, then a default. depth together with a per-property index selects each animation
 * spec.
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

    val styleAnimation = p0_2.c(styleState, "style state")

    // Each value below is resolved once for the current and once for the target state of the transition.
    val backgroundColorFor = { state: StyleState ->
        when (state) {
            // Colors are resolved for dark mode and converted from RGBA to ARGB before they are
            // animated.
            StyleState.Normal -> fallbackStyle?.backgroundColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: O_2.w()
            StyleState.Transition -> layoutStyleChain?.backgroundColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: fallbackStyle?.backgroundColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: O_2.w()
        }
    }
    // The converter depends on the target color. Because remember is keyed on
    // backgroundColorSpace, the converter is rebuilt only when that key changes, not on every
    // recomposition.
    val backgroundColorSpace = p0.x_2.f(backgroundColorFor(styleAnimation.g()))
    val backgroundConverter = remember(backgroundColorSpace) {
        r0_2(v.d_2.h, W.o0_2(backgroundColorSpace, 26))
    }
    val backgroundColor = p0_2.b(
        styleAnimation,
        p0.x_2(backgroundColorFor(styleAnimation.c())),
        p0.x_2(backgroundColorFor(styleAnimation.g())),
        AnimationSpecLambda(depth, 1).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        backgroundConverter
    )

    val paddingFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.padding
            StyleState.Transition -> layoutStyleChain?.padding ?: fallbackStyle?.padding
        }
    }
    val padding = p0_2.b(
        styleAnimation,
        paddingFor(styleAnimation.c()),
        paddingFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 12).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        primarySpecs
    )

    val marginFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.margin
            StyleState.Transition -> layoutStyleChain?.margin ?: fallbackStyle?.margin
        }
    }
    val margin = p0_2.b(
        styleAnimation,
        marginFor(styleAnimation.c()),
        marginFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 5).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        primarySpecs
    )

    val offsetFor = { state: StyleState ->
        when (state) {
            // The default offset and sizes are zero, which buildModifier treats as unset and
            // skips.
            StyleState.Normal -> fallbackStyle?.offset ?: ComposeUtils.dpOffset(0f, 0f)
            StyleState.Transition -> layoutStyleChain?.offset
                ?: fallbackStyle?.offset
                ?: ComposeUtils.dpOffset(0f, 0f)
        }
    }
    val offset = p0_2.b(
        styleAnimation,
        offsetFor(styleAnimation.c()),
        offsetFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 11).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.d
    )

    val minWidthFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.minWidth ?: c1.e_2(0f)
            StyleState.Transition -> layoutStyleChain?.minWidth ?: fallbackStyle?.minWidth ?: c1.e_2(0f)
        }
    }
    val minWidth = p0_2.b(
        styleAnimation,
        minWidthFor(styleAnimation.c()),
        minWidthFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 10).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.c
    )

    val minHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.minHeight ?: c1.e_2(0f)
            StyleState.Transition -> layoutStyleChain?.minHeight ?: fallbackStyle?.minHeight ?: c1.e_2(0f)
        }
    }
    val minHeight = p0_2.b(
        styleAnimation,
        minHeightFor(styleAnimation.c()),
        minHeightFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 9).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.c
    )

    val maxWidthFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.maxWidth ?: c1.e_2(0f)
            StyleState.Transition -> layoutStyleChain?.maxWidth ?: fallbackStyle?.maxWidth ?: c1.e_2(0f)
        }
    }
    val maxWidth = p0_2.b(
        styleAnimation,
        maxWidthFor(styleAnimation.c()),
        maxWidthFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 8).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.c
    )

    val maxHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.maxHeight ?: c1.e_2(0f)
            StyleState.Transition -> layoutStyleChain?.maxHeight ?: fallbackStyle?.maxHeight ?: c1.e_2(0f)
        }
    }
    val maxHeight = p0_2.b(
        styleAnimation,
        maxHeightFor(styleAnimation.c()),
        maxHeightFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 6).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.c
    )

    // A width or height of the fallback style is dropped when the target style sets another kind of it.
    val fixWidthFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.fixWidth ?: c1.e_2(0f)
            StyleState.Transition -> layoutStyleChain?.fixWidth
                ?: fallbackStyle?.fixWidth?.takeIf {
                    layoutStyleChain?.percentageWidth == null && layoutStyleChain?.widthFill == null
                }
                ?: c1.e_2(0f)
        }
    }
    // The width and height kinds take their spec from TargetAnimationSpecLambda, which also
    // receives layoutStyleChain. The other properties use AnimationSpecLambda with depth and an
    // index only.
    val fixWidth = p0_2.b(
        styleAnimation,
        fixWidthFor(styleAnimation.c()),
        fixWidthFor(styleAnimation.g()),
        TargetAnimationSpecLambda(layoutStyleChain, depth, 1).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.c
    )

    val fixHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.fixHeight ?: c1.e_2(0f)
            StyleState.Transition -> layoutStyleChain?.fixHeight
                ?: fallbackStyle?.fixHeight?.takeIf {
                    layoutStyleChain?.percentageHeight == null && layoutStyleChain?.heightFill == null
                }
                ?: c1.e_2(0f)
        }
    }
    val fixHeight = p0_2.b(
        styleAnimation,
        fixHeightFor(styleAnimation.c()),
        fixHeightFor(styleAnimation.g()),
        TargetAnimationSpecLambda(layoutStyleChain, depth, 0).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.c
    )

    // Float.MIN_VALUE marks an unset value
    val widthFillFor = { state: StyleState ->
        when (state) {
            // Float.MIN_VALUE is the smallest positive float, not a negative one. The sentinel
            // therefore lies just above zero, and 0f stays a real value. buildModifier compares
            // against it exactly, so while a value animates to or from the sentinel, the
            // in-between values are not the sentinel and are applied.
            StyleState.Normal -> fallbackStyle?.widthFill ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.widthFill
                ?: fallbackStyle?.widthFill?.takeIf {
                    layoutStyleChain?.percentageWidth == null && layoutStyleChain?.fixWidth == null
                }
                ?: Float.MIN_VALUE
        }
    }
    val widthFill = p0_2.b(
        styleAnimation,
        widthFillFor(styleAnimation.c()),
        widthFillFor(styleAnimation.g()),
        TargetAnimationSpecLambda(layoutStyleChain, depth, 4).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.a
    )

    val heightFillFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.heightFill ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.heightFill
                ?: fallbackStyle?.heightFill?.takeIf {
                    layoutStyleChain?.percentageHeight == null && layoutStyleChain?.fixHeight == null
                }
                ?: Float.MIN_VALUE
        }
    }
    val heightFill = p0_2.b(
        styleAnimation,
        heightFillFor(styleAnimation.c()),
        heightFillFor(styleAnimation.g()),
        TargetAnimationSpecLambda(layoutStyleChain, depth, 3).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.a
    )

    val percentageWidthFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.percentageWidth ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.percentageWidth
                ?: fallbackStyle?.percentageWidth?.takeIf {
                    layoutStyleChain?.fixWidth == null && layoutStyleChain?.widthFill == null
                }
                ?: Float.MIN_VALUE
        }
    }
    val percentageWidth = p0_2.b(
        styleAnimation,
        percentageWidthFor(styleAnimation.c()),
        percentageWidthFor(styleAnimation.g()),
        TargetAnimationSpecLambda(layoutStyleChain, depth, 5).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.a
    )

    val percentageHeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.percentageHeight ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.percentageHeight
                ?: fallbackStyle?.percentageHeight?.takeIf {
                    layoutStyleChain?.fixHeight == null && layoutStyleChain?.heightFill == null
                }
                ?: Float.MIN_VALUE
        }
    }
    val percentageHeight = p0_2.b(
        styleAnimation,
        percentageHeightFor(styleAnimation.c()),
        percentageHeightFor(styleAnimation.g()),
        TargetAnimationSpecLambda(layoutStyleChain, depth, 2).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.a
    )

    val rotationFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.rotation ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.rotation ?: fallbackStyle?.rotation ?: Float.MIN_VALUE
        }
    }
    val rotation = p0_2.b(
        styleAnimation,
        rotationFor(styleAnimation.c()),
        rotationFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 13).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.a
    )

    // Shadow and border are not animated. They switch at once with styleState instead of following
    // the current and target states of the transition.
    val shadow = when (styleState) {
        StyleState.Normal -> fallbackStyle?.shadow
        StyleState.Transition -> layoutStyleChain?.shadow ?: fallbackStyle?.shadow
    }
    val border = when (styleState) {
        StyleState.Normal -> fallbackStyle?.border
        StyleState.Transition -> layoutStyleChain?.border ?: fallbackStyle?.border
    }

    val blurRadiusFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.blurRadius ?: Float.MIN_VALUE
            StyleState.Transition -> layoutStyleChain?.blurRadius ?: fallbackStyle?.blurRadius ?: Float.MIN_VALUE
        }
    }
    val blurRadius = p0_2.b(
        styleAnimation,
        blurRadiusFor(styleAnimation.c()),
        blurRadiusFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 2).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.a
    )

    val distributionFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> fallbackStyle?.distribution?.value
            StyleState.Transition -> (layoutStyleChain?.distribution ?: fallbackStyle?.distribution)?.value
        }
    }
    val initialDistribution = distributionFor(styleAnimation.c())
    // The flag is 1 when either end of the transition has distribution 2. It therefore holds for
    // the whole animation rather than for one end only.
    var distributionFlag = if (initialDistribution != null && initialDistribution.toFloat() == 2f) 1 else 0
    val targetDistribution = distributionFor(styleAnimation.g())
    if (targetDistribution != null && targetDistribution.toFloat() == 2f) {
        distributionFlag = 1
    }
    // A missing distribution animates to or from -1f.
    val distribution = p0_2.b(
        styleAnimation,
        initialDistribution?.toFloat() ?: -1f,
        targetDistribution?.toFloat() ?: -1f,
        AnimationSpecLambda(depth, 0).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.a
    )

    val spacing: Number?
    val alignmentBias: Float?
    when (styleState) {
        StyleState.Normal -> {
            spacing = fallbackStyle?.spacing
            alignmentBias = fallbackStyle?.contentAlignment?.bias
        }
        // In Transition, spacing and alignment come only from layoutStyleChain, with no fallback
        // to fallbackStyle as the animated properties have. A null there means no spacing and a
        // bias of -1.
        StyleState.Transition -> {
            spacing = layoutStyleChain?.spacing
            alignmentBias = layoutStyleChain?.contentAlignment?.bias
        }
    }
    // Without a content alignment the bias is -1f, which selects the last branch of each
    // arrangement choice below.
    val bias = alignmentBias ?: -1f
    val horizontalArrangement: C.g_2 = if (spacing != null) {
        // Spacing is cut to a whole number before use, so 12.7 becomes 12.0. The bias then sets
        // the alignment inside the spaced arrangement.
        C.h_2(spacing.toFloat().toInt().toFloat(), true, C.k_2(i0.e_2(bias), 0))
    } else if (bias == 1f) {
        // Only a bias of exactly 1 or 0 selects these fixed arrangements. Any other value,
        // including -1, falls to the third.
        C.m_2.b
    } else if (bias == 0f) {
        C.m_2.e
    } else {
        C.m_2.a
    }
    val verticalArrangement: C.i = if (spacing != null) {
        C.h_2(spacing.toFloat().toInt().toFloat(), false, C.l_2(i0.f_2(bias), 0))
    } else if (bias == 1f) {
        C.m_2.d
    } else if (bias == 0f) {
        C.m_2.e
    } else {
        C.m_2.c
    }

    val textColorFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.color ?: O_2.w()
            // Normal uses textStylingModifier.color as it is. Transition resolves
            // layoutStyleChain.textColor for dark mode and converts it from RGBA to ARGB first,
            // then falls back to textStylingModifier.color.
            StyleState.Transition -> layoutStyleChain?.textColor?.hdResolve(useDarkMode)?.hdRgbaToArgb()
                ?: textStylingModifier?.color
                ?: O_2.w()
        }
    }
    val textColorSpace = p0.x_2.f(textColorFor(styleAnimation.g()))
    val textColorConverter = remember(textColorSpace) {
        r0_2(v.d_2.h, W.o0_2(textColorSpace, 26))
    }
    val textColor = p0_2.b(
        styleAnimation,
        p0.x_2(textColorFor(styleAnimation.c())),
        p0.x_2(textColorFor(styleAnimation.g())),
        AnimationSpecLambda(depth, 14).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        textColorConverter
    )

    val fontSizeFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.fontSize ?: c1.m_2.c
            // layoutStyleChain.fontSize is read through its a field, while
            // textStylingModifier.fontSize is used directly.
            StyleState.Transition -> layoutStyleChain?.fontSize?.a
                ?: textStylingModifier?.fontSize
                ?: c1.m_2.c
        }
    }
    val fontSize = p0_2.b(
        styleAnimation,
        c1.m_2(fontSizeFor(styleAnimation.c())),
        c1.m_2(fontSizeFor(styleAnimation.g())),
        AnimationSpecLambda(depth, 3).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        secondarySpecs
    )

    val fontWeightFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.fontWeight ?: V0.y_2.n
            StyleState.Transition -> layoutStyleChain?.fontWeight
                ?: textStylingModifier?.fontWeight
                ?: V0.y_2.n
        }
    }
    val fontWeight = p0_2.b(
        styleAnimation,
        fontWeightFor(styleAnimation.c()),
        fontWeightFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 4).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        tertiarySpecs
    )

    val maxLinesFor = { state: StyleState ->
        when (state) {
            StyleState.Normal -> textStylingModifier?.maxLines ?: Int.MAX_VALUE
            StyleState.Transition -> layoutStyleChain?.maxLines
                ?: textStylingModifier?.maxLines
                ?: Int.MAX_VALUE
        }
    }
    val maxLines = p0_2.b(
        styleAnimation,
        maxLinesFor(styleAnimation.c()),
        maxLinesFor(styleAnimation.g()),
        AnimationSpecLambda(depth, 7).invoke(styleAnimation.f(), currentComposer, 0) as w.C_2,
        s0_2.b
    )

    // The result is remembered on fallbackStyle, layoutStyleChain and useDarkMode only.
    // buildModifier reads the animated fields through .h.value.
    return remember(fallbackStyle, layoutStyleChain, useDarkMode) {
        LayoutStyle(
            margin,
            offset,
            minWidth,
            minHeight,
            maxWidth,
            maxHeight,
            fixWidth,
            fixHeight,
            widthFill,
            heightFill,
            percentageWidth,
            percentageHeight,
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
 * Descends only through the first child of each WhenUiModel. An empty WhenUiModel is returned as
 * itself.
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
 * Replaces each WhenUiModel whose conditions pass by its children, recursively. A hidden container
 * is kept as a single entry, not dropped, and a model that is not a WhenUiModel yields a one-item
 * list.
 */
fun flattenVisibleLeaves(
    uiModel: Leg,
    depth: Int,
    currentTimeMillis: c1.g_2,
    componentState: ResponsiveState,
): ArrayList<Leg> {
    val results = ArrayList<Leg>()
    if (uiModel is WhenUiModel) {
        val activeCategoriesMask = ComposeDialogs.getActiveCategoriesMask(depth, componentState.currentTimeInSeconds)
        // conditionValues is cast to a raw Map, so a value of any other type throws
        // ClassCastException here.
        val isContainerVisible = Preconditions.isVisible(
            uiModel.conditions,
            currentTimeMillis,
            componentState.activeIds,
            componentState.activeDaysMask,
            activeCategoriesMask,
            uiModel.conditionMode,
            uiModel.conditionValues as Map<*, *>,
            componentState.customStateMap,
            componentState.runtimeStateMap
        )

        if (isContainerVisible) {
            uiModel.children.forEach { child ->
                if (child is WhenUiModel) {
                    // A nested hidden WhenUiModel comes back from this call as itself.
                    results.addAll(flattenVisibleLeaves(child, depth, currentTimeMillis, componentState))
                } else {
                    results.add(child)
                }
            }
            return results
        }
    }
    // Reached both for models that are not a WhenUiModel and for hidden containers.
    results.add(uiModel)

    return results
}

/**
 * Builds the modifier chain in a fixed order: margin, offset, size limits, fills, percentages,
 * rotation, shadow, background, border, blur, padding. Each step wraps the ones before it, so the
 * margin sits outside the background and border, and the padding sits inside them.
 */
@Composable
fun buildModifier(
    modifierData: LayoutStyle,
    useDarkMode: Boolean,
): i0.o_2 {
    val localDensity = o0_2.l.current as c1.k_2
    val baseModifier = i0.l_2.a

    // ------------------------
    // SIZES
    // ------------------------
    val margin = modifierData.margin.h.value as C.m0_2?
    var result: i0.o_2 = if (margin != null) {
        // The margin is applied as outer padding. It must stay first so that it lies outside the
        // shadow, background and border.
        androidx.compose.foundation.layout.a_2.n(
            baseModifier,
            androidx.compose.foundation.layout.a_2.f(margin, localDensity),
            margin.d(),
            androidx.compose.foundation.layout.a_2.e(margin, localDensity),
            margin.a()
        )
    } else {
        baseModifier
    }

    val offset = (modifierData.offset.h.value as c1.f_2).a
    // The offset packs two float bit patterns into one Long, with x in the high 32 bits and y in
    // the low 32. For x = 1f and y = 2f the Long is 0x3F80000040000000, which unpacks back to 1f
    // and 2f.
    val offsetX = Float.fromBits((offset shr 32).toInt())
    val offsetY = Float.fromBits((offset and 0xffffffffL).toInt())
    if (!c1.e_2.b(offsetX, 0.0f) || !c1.e_2.b(offsetY, 0.0f)) {
        result = result.e(androidx.compose.foundation.layout.a_2.i(offsetX, offsetY))
    }

    val minWidthPx = (modifierData.minWidth.h.value as c1.e_2).a
    // Zero means unset, so a 0 dp limit is never applied. The same holds for every size below.
    if (!c1.e_2.b(minWidthPx, 0.0f)) {
        result = result.e(androidx.compose.foundation.layout.c_2.p(baseModifier, minWidthPx, 0.0f, 2))
    }
    val minHeightPx = (modifierData.minHeight.h.value as c1.e_2).a
    if (!c1.e_2.b(minHeightPx, 0.0f)) {
        result = result.e(androidx.compose.foundation.layout.c_2.g(baseModifier, minHeightPx, 0.0f, 2))
    }

    val maxWidthPx = (modifierData.maxWidth.h.value as c1.e_2).a
    if (!c1.e_2.b(maxWidthPx, 0.0f)) {
        result = result.e(androidx.compose.foundation.layout.c_2.p(baseModifier, 0.0f, maxWidthPx, 1))
    }
    val maxHeightPx = (modifierData.maxHeight.h.value as c1.e_2).a
    if (!c1.e_2.b(maxHeightPx, 0.0f)) {
        result = result.e(androidx.compose.foundation.layout.c_2.g(baseModifier, 0.0f, maxHeightPx, 1))
    }

    val fixWidthPx = (modifierData.fixWidth.h.value as c1.e_2).a
    if (!c1.e_2.b(fixWidthPx, 0.0f)) {
        result = result.e(androidx.compose.foundation.layout.c_2.o(baseModifier, fixWidthPx))
    }
    val fixHeightPx = (modifierData.fixHeight.h.value as c1.e_2).a
    if (!c1.e_2.b(fixHeightPx, 0.0f)) {
        result = result.e(androidx.compose.foundation.layout.c_2.e(baseModifier, fixHeightPx))
    }

    // Float.MIN_VALUE marks an unset value
    val fractionalWidth = (modifierData.width.h.value as Number).toFloat()
    if (fractionalWidth != Float.MIN_VALUE) {
        // Only 0 and 1 have an effect. Any other fill value adds no modifier.
        if (fractionalWidth == 0.0f) {
            result = result.e(androidx.compose.foundation.layout.c_2.s(baseModifier, i0.b_2.m, 2))
        } else if (fractionalWidth == 1.0f) {
            result = result.e(androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f))
        }
    }
    val fractionalHeight = (modifierData.height.h.value as Number).toFloat()
    if (fractionalHeight != Float.MIN_VALUE) {
        if (fractionalHeight == 0.0f) {
            result = result.e(androidx.compose.foundation.layout.c_2.q(baseModifier, i0.b_2.j, 2))
        } else if (fractionalHeight == 1.0f) {
            result = result.e(androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f))
        }
    }

    val percentageWidth = (modifierData.percentageWidth.h.value as Number).toFloat()
    if (percentageWidth != Float.MIN_VALUE) {
        // The value goes unscaled into the same call the fill case uses with 1.0f.
        result = result.e(androidx.compose.foundation.layout.c_2.d(baseModifier, percentageWidth))
    }

    val percentageHeight = (modifierData.percentageHeight.h.value as Number).toFloat()
    if (percentageHeight != Float.MIN_VALUE) {
        result = result.e(androidx.compose.foundation.layout.c_2.b(baseModifier, percentageHeight))
    }

    val rotationDegrees = (modifierData.rotation.h.value as Number).toFloat()
    // Only the sentinel is skipped, so a rotation of 0 is still applied, unlike the sizes above.
    if (rotationDegrees != Float.MIN_VALUE) {
        result = result.e(BoxRenderer.rotate(baseModifier, rotationDegrees))
    }

    val borderModel = modifierData.border

    // The shadow is added before the background and border, so they draw over it. Its corner
    // radius follows the border radius, and is 0 without a border.
    modifierData.shape?.let { shape ->
        val colorHex = shape.color
            .hdResolve(useDarkMode)
            ?.hdRgbaToArgb()
            ?: p0.x_2.i
        // The shadow offset uses the same packing as the offset above: the high 32 bits give x and
        // the low 32 bits give y.
        val offsetX = Float.fromBits((shape.offset shr 32).toInt())
        val offsetY = Float.fromBits((shape.offset and 0xffffffffL).toInt())
        val radius = borderModel?.borderRadius ?: 0f

        result = result.e(androidx.compose.ui.draw.a_2.a(
            baseModifier,
            ShadowDrawer(
                spreadRadiusDp = shape.spreadRadius,
                offsetX = offsetX,
                offsetY = offsetY,
                color = colorHex,
                blurRadiusDp = shape.blurRadius,
                cornerRadiusDp = radius
            )
        ))
    }
    // The shape is rounded only when borderRadius is above 0. The same shape serves the background
    // and the border.
    var backgroundShape: p0.V_2 = O_2.a
    borderModel?.let { model ->
        val r = model.borderRadius
        if (r.compareTo(0f) > 0) {
            backgroundShape = if (!model.useTopCornerRadius) {
                J.e_2.a(r)
            } else {
                J.e_2.c(r, r)
            }
        }
    }

    var borderColor = p0.x_2.i
    // borderColor still holds p0.x_2.i here, so a background equal to that value is skipped. This
    // check must stay above the border block, which overwrites borderColor.
    modifierData.backgroundColor.let { color ->
        if (!p0.x_2.c((color.h.value as p0.x_2).a, borderColor)) {
            result = result.e(
                androidx.compose.foundation.a_2.b(
                    baseModifier, (color.h.value as p0.x_2).a, backgroundShape
                )
            )
        }
    }

    borderModel?.let { model ->
        val colorHex = model.borderColor
            .hdResolve(useDarkMode)
        // A border color that does not resolve keeps p0.x_2.i.
        if (colorHex != null) {
            borderColor = colorHex.hdRgbaToArgb()
        }
        val borderWidth = model.borderWidth
        val borderStyle = model.borderStyle
        val shape = backgroundShape

        val borderModifier: i0.o_2
        // Any count of widths other than exactly four gives a border of width 0 in the shape.
        if (borderWidth.size != 4) {
            borderModifier = xf.a_2.s(baseModifier, shape)
                .e(pa.e0_2.a(baseModifier, 0f, borderColor, shape))
        } else {
            val borderRadius = model.borderRadius

            // Sides with different widths are drawn one by one
            val hasDifferentValues = borderWidth.any { it.toFloat() != borderWidth[0].toFloat() }
            if (hasDifferentValues) {
                borderModifier = xf.a_2.s(baseModifier, shape)
                    .e(
                        i0.a_2.b(
                            baseModifier,
                            DashedBorderModifier2(
                                borderWidth,
                                borderStyle,
                                borderRadius,
                                borderColor
                            )
                        )
                    )
            } else {
                // A uniform width of 0 becomes NaN rather than 0.
                val uniformWidth = if (borderWidth[0].toFloat() == 0.0f) Float.NaN else borderWidth[0].toFloat()

                // Alignment.START as the border style selects DashedBorderModifier. Every other
                // style goes through pa.e0_2.a.
                borderModifier = if (borderStyle == Alignment.START) {
                    xf.a_2.s(baseModifier, shape)
                        .e(
                            i0.a_2.b(
                                baseModifier,
                                DashedBorderModifier(
                                    uniformWidth,
                                    borderRadius,
                                    borderColor
                                )
                            )
                        )
                } else {
                    xf.a_2.s(baseModifier, shape)
                        .e(pa.e0_2.a(baseModifier, uniformWidth, borderColor, shape))
                }
            }
        }

        result = result.e(borderModifier)
    }

    // ------------------------
    // BLUR
    // ------------------------

    val blurRadius = (modifierData.blurRadius.h.value as Number).toFloat()
    if (blurRadius != Float.MIN_VALUE) {
        // Below Android 12 (API 31) another call is used, with a factor of 0.75 raised to the
        // radius. A radius of 2 gives 0.5625 and a radius of 0 gives 1.
        result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            result.e(x6.a_2.j(baseModifier, 1f * Math.pow(0.75, blurRadius.toDouble()).toFloat()))
        } else {
            // From API 31 on, the radius is passed for both axes.
            result.e(androidx.compose.ui.graphics.a_2.a(baseModifier, m0.a_2(blurRadius, 0, blurRadius, true)))
        }
    }

    // ------------------------
    // PADDING
    // ------------------------
    val padValue = modifierData.padding.h.value as C.m0_2?
    return if (padValue != null) {
        // Padding comes last so that it lies inside the background and border.
        result.e(
            androidx.compose.foundation.layout.a_2.n(
                baseModifier,
                androidx.compose.foundation.layout.a_2.f(padValue, localDensity),
                padValue.d(),
                androidx.compose.foundation.layout.a_2.e(padValue, localDensity),
                padValue.a()
            )
        )
    } else {
        result
    }
}
