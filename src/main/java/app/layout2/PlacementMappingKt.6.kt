/*
 * Turns parsed styling blocks into the render models for containers, one entry per interaction
 * state. buildRoot is the main path: it reads the idx-th block of each styling list, sorts each
 * property into its own per-state list, and then fills gaps so each state inherits the last
 * non-null value before it. It then zips those lists into ContainerProperties and pairs them with
 * merged general styles, normalized device keys and ordered children. The smaller functions map
 * single enums, merge two optional style objects field by field, parse inset strings and carry
 * values forward through lists.
 */
package app.layout2

import rokt.model.style.ActionModel
import merge.LayerMerger
import rokt.model.style.LayoutState
import network.model.AlignmentSubset
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.ContainerStylingProperties
import network.model.DimensionStylingProperties
import network.model.FlexChildStylingProperties
import network.model.ItemAlignment
import network.model.GeneralStylingProperties
import network.model.Shadow
import network.model.SpacingStylingProperties
import network.model.StatelessStylingBlock
import network.model.TextStylingProperties
import network.model.VisibilityState
import rokt.model.style.Background
import rokt.model.style.CommonSettingsInstance
import rokt.model.style.ContainerProperties
import rokt.model.style.ContainerPropertiesModel
import rokt.model.style.ContainerShadowModel
import rokt.model.style.DeviceClass
import rokt.model.style.LayerSet
import rokt.model.style.Offset
import rokt.model.style.Overflow
import rokt.model.style.Padding
import rokt.model.style.ScreenSize
import rokt.model.style.ScreenSizeType
import rokt.model.style.ScrollBehavior
import rokt.model.style.ScrollBehaviorType
import rokt.model.style.ThemeColorModel

/**
 * Merges two shadows field by field, with primary winning on each field. It returns null only when
 * both inputs are null. If neither input has a color, it throws IllegalArgumentException even when
 * other fields are set.
 */
fun mergeBorder(
    primary: Shadow?,
    fallback: Shadow?
): Shadow? {
    if (primary == null && fallback == null) return null
    return Shadow(
        offsetX = primary?.offsetX ?: fallback?.offsetX,
        offsetY = primary?.offsetY ?: fallback?.offsetY,
        blurRadius = primary?.blurRadius ?: fallback?.blurRadius,
        spreadRadius = primary?.spreadRadius ?: fallback?.spreadRadius,
        color = primary?.color ?: fallback?.color ?: throw IllegalArgumentException("Required value was null."),
    )
}

/**
 * stateCount sets how many per-state entries every output list gets. Each styling list may be
 * shorter or null; a missing index yields null for that state, which the merge loops below then
 * fill from earlier states.
 */
fun buildRoot(
    devices: Map<String, Any?>? = null,
    children: List<Any?> = listOf(),
    stateCount: Int,
    containerState: List<StatelessStylingBlock<*>>?,
    backgroundState: List<StatelessStylingBlock<*>>?,
    borderState: List<StatelessStylingBlock<*>>? = null,
    dimState: List<StatelessStylingBlock<*>>? = null,
    flexState: List<StatelessStylingBlock<*>>? = null,
    marginState: List<StatelessStylingBlock<*>>? = null,

    ): LayoutParts<List<rokt.model.style.StatelessStylingBlock<*>>, Map<DeviceClass, Any?>, List<ContainerProperties>, List<Any?>> {
    // A zero or negative count still produces one state. This keeps every per-state list
    // non-empty, so the direct [idx] reads on the axis models further down stay in range.
    val resolvedCount = if (stateCount > 0) stateCount else 1
    val mainAxisSteps = mutableListOf<StatelessStylingBlock<*>>()
    val crossAxisSteps = mutableListOf<StatelessStylingBlock<*>>()
    val lengthSteps = mutableListOf<StatelessStylingBlock<*>>()
    val scrollSteps = mutableListOf<StatelessStylingBlock<*>>()

    val depthSteps = mutableListOf<StatelessStylingBlock<*>>()
    val spacingSteps = arrayListOf<StatelessStylingBlock<Float?>>()
    val scaleSteps = arrayListOf<StatelessStylingBlock<Float?>>()
    val rawStateElement = mutableListOf<StatelessStylingBlock<*>>()

    for (idx in 0 until resolvedCount) {
        // The as-casts throw ClassCastException if a block's default holds some other type. A null
        // list, a short list or a null default all give null here.
        val containerVal = containerState?.getOrNull(idx)?.default as ContainerStylingProperties?
        mainAxisSteps.add(StatelessStylingBlock(containerVal?.justifyContent))
        crossAxisSteps.add(StatelessStylingBlock(containerVal?.alignItems))
        val borderVal = borderState?.getOrNull(idx)?.default as BorderStylingProperties?
        lengthSteps.add(StatelessStylingBlock(borderVal))
        scrollSteps.add(StatelessStylingBlock(containerVal?.overflow))
        depthSteps.add(StatelessStylingBlock(containerVal?.shadow))
        spacingSteps.add(StatelessStylingBlock(containerVal?.gap))
        scaleSteps.add(StatelessStylingBlock(containerVal?.blur))
        val dimVal = dimState?.getOrNull(idx)?.default as DimensionStylingProperties?
        val spacingVal = marginState?.getOrNull(idx)?.default as SpacingStylingProperties?
        val childVal = flexState?.getOrNull(idx)?.default as FlexChildStylingProperties?
        val bgVal = backgroundState?.getOrNull(idx)?.default as BackgroundStylingProperties?
        rawStateElement.add(
            StatelessStylingBlock(
                GeneralStylingProperties(
                    dimension = dimVal,
                    spacing = spacingVal,
                    flexChild = childVal,
                    background = bgVal,
                )
            )
        )
    }

    // Each state inherits the last non-null value of the states before it.
    var mainAxisCur: AlignmentSubset? = null
    // For example, if the states carry null, Center, null, the model maps to Center, Center,
    // Center, since a leading null also maps to Center through toAlignKind.
    val mainAxisModel = mainAxisSteps.map { step ->
        val raw = step.default as AlignmentSubset?
        if (raw != null) mainAxisCur = raw
        rokt.model.style.StatelessStylingBlock(toAlignKind(mainAxisCur))
    }.ifEmpty { listOf(rokt.model.style.StatelessStylingBlock(toAlignKind(AlignmentSubset.FlexStart))) }

    var crossAxisCur: ItemAlignment? = null
    val crossAxisModel = crossAxisSteps.map { step ->
        val raw = step.default as ItemAlignment?
        if (raw != null) crossAxisCur = raw
        // Until some state sets an alignment this passes null, which maps to Center. FlexStart
        // maps to Start.
        rokt.model.style.StatelessStylingBlock(toLengthKind(crossAxisCur))
    }.ifEmpty { listOf(rokt.model.style.StatelessStylingBlock(toLengthKind(ItemAlignment.FlexStart))) }

    var lengthCur: BorderStylingProperties? = null
    // Unlike the alignment lists, borders are merged as whole objects through mergeStyle, with the
    // current state as primary and the running result as fallback. Until any border appears, each
    // state gets a zero-width, zero-radius Background.
    val borderModel = lengthSteps.map { step ->
        lengthCur = mergeStyle(step.default as BorderStylingProperties?, lengthCur)
        rokt.model.style.StatelessStylingBlock(
            lengthCur?.let { it.toPaddingModel(false) } ?: Background(
                radius = 0f,
                color = ThemeColorModel(null, null),
                borderWidth = listOf(0f, 0f, 0f, 0f),
                style = CommonSettingsInstance.DEFAULT,
                false,
            )
        )
    }

    var layoutFrameCur: Shadow? = null
    // Shadows accumulate field by field through mergeBorder, so a later state that sets only a
    // color keeps earlier offsets and radii. A state whose merged shadow has no color makes
    // mergeBorder throw.
    val layoutFrameModel = depthSteps.map { step ->
        layoutFrameCur = mergeBorder(step.default as Shadow?, layoutFrameCur)
        rokt.model.style.StatelessStylingBlock(
            layoutFrameCur?.let { it.toLayoutFrame() }
                ?: ContainerShadowModel(
                    Offset(0, 0),
                    ThemeColorModel(null, null),
                    0f,
                    0f,
                )
        )
    }

    var visibilityCur: VisibilityState? = null
    // Overflow is carried forward like alignment; states before the first non-null value render as
    // Visible.
    val scrollFrameModel = scrollSteps.map { step ->
        val raw = step.default as VisibilityState?
        if (raw != null) visibilityCur = raw
        rokt.model.style.StatelessStylingBlock(toVisibility(visibilityCur ?: VisibilityState.Visible))
    }

    // Gap and blur lists hold null entries until the first non-null value, so the matching
    // ContainerProperties fields may be null for early states.
    val offsetModel = spacingSteps.toOptionalFloats()
    val scaleModel = scaleSteps.toOptionalFloats()

    val merged = mutableListOf<rokt.model.style.StatelessStylingBlock<*>>()
    var genPropsCur: GeneralStylingProperties? = null
    // The general properties are merged in the same way: each state's dimension, spacing,
    // flex-child and background sit on top of the running merge of all earlier states. That merge
    // is done by LayerMerger, one group at a time.
    for (step in rawStateElement) {
        // Every entry was built with a GeneralStylingProperties, so this non-null cast holds.
        val current = step.default as GeneralStylingProperties
        val mergedGenProps = GeneralStylingProperties(
            dimension = LayerMerger.mergeDimension(
                primary = current.dimension,
                fallback = genPropsCur?.dimension
            ),
            spacing = LayerMerger.mergeSpacing(
                primary = current.spacing,
                fallback = genPropsCur?.spacing
            ),
            flexChild = LayerMerger.mergeFlexChild(
                primary = current.flexChild,
                fallback = genPropsCur?.flexChild
            ),
            background = LayerMerger.mergeBackground(
                primary = current.background,
                fallback = genPropsCur?.background
            ),
        )
        // The merged value must replace the running one before the next state, or each state would
        // only merge with the raw state before it.
        genPropsCur = mergedGenProps
        val renderNode = toContainerStyle(
            dimension = mergedGenProps.dimension,
            spacing = mergedGenProps.spacing,
            flexChild = mergedGenProps.flexChild,
            background = mergedGenProps.background,
        )
        merged.add(rokt.model.style.StatelessStylingBlock(renderNode))
    }

    val parsedModels = mutableListOf<ContainerProperties>()
    // Every per-state list has exactly rawStateElement.size entries, so the getOrNull calls here
    // never fall off the end; they return null only where the entry itself is null.
    for (idx in 0 until rawStateElement.size) {
        parsedModels.add(
            ContainerProperties(
                alignments = crossAxisModel[idx],
                arrangements = mainAxisModel[idx],
                borderProperties = borderModel.getOrNull(idx),
                shadows = layoutFrameModel.getOrNull(idx),
                overflow = scrollFrameModel.getOrNull(idx),
                gaps = offsetModel.getOrNull(idx),
                blurs = scaleModel.getOrNull(idx),
            )
        )
    }

    val parsedDevices = devices.normalizeKeys()
    // Every child must be a LayoutState, or the cast throws. sortedBy is stable, so children with
    // equal order keep their input order.
    val parsedChildren = children.sortedBy { (it as LayoutState).order }

    return LayoutParts(merged, parsedDevices, parsedModels, parsedChildren)
}

/**
 * Works like mergeBorder but never throws. Each field takes primary's value when it is non-null,
 * and the result is null only when both inputs are null.
 */
fun mergeTextStyle(
    primary: TextStylingProperties?,
    fallback: TextStylingProperties?,
): TextStylingProperties? {
    if (primary == null && fallback == null) return null
    return TextStylingProperties(
        textColor = primary?.textColor ?: fallback?.textColor,
        fontSize = primary?.fontSize ?: fallback?.fontSize,
        fontFamily = primary?.fontFamily ?: fallback?.fontFamily,
        fontWeight = primary?.fontWeight ?: fallback?.fontWeight,
        lineHeight = primary?.lineHeight ?: fallback?.lineHeight,
        horizontalTextAlign = primary?.horizontalTextAlign ?: fallback?.horizontalTextAlign,
        baselineTextAlign = primary?.baselineTextAlign ?: fallback?.baselineTextAlign,
        fontStyle = primary?.fontStyle ?: fallback?.fontStyle,
        textTransform = primary?.textTransform ?: fallback?.textTransform,
        letterSpacing = primary?.letterSpacing ?: fallback?.letterSpacing,
        textDecoration = primary?.textDecoration ?: fallback?.textDecoration,
        lineLimit = primary?.lineLimit ?: fallback?.lineLimit,
    )
}

/**
 * Build the render model of a single node from its styling properties.
 */
fun toRenderNode(
    flexFrame: ContainerStylingProperties?,
    backdrop: BackgroundStylingProperties?,
    clipping: BorderStylingProperties?,
    contentSize: DimensionStylingProperties?,
    flexibleAxis: FlexChildStylingProperties?,
    insets: SpacingStylingProperties?,
    typographyStyle: TextStylingProperties?,
): ActionModel {
    // The container style is built only if at least one of the four general inputs is non-null;
    // otherwise style is null. flexFrame and clipping feed only the container model.
    val renderStyle = when {
        contentSize != null || insets != null || flexibleAxis != null || backdrop != null -> toContainerStyle(
            dimension = contentSize,
            spacing = insets,
            flexChild = flexibleAxis,
            background = backdrop,
        )

        else -> null
    }

    // Each field stays null when its source is absent; no defaults are filled in here. buildRoot,
    // by contrast, substitutes zero borders, zero shadows and Visible overflow. Note that
    // toPaddingModel gets true here and false in buildRoot.
    val model = ContainerPropertiesModel(
        alignment = flexFrame?.alignItems?.let { toLengthKind(it) },
        arrangement = flexFrame?.justifyContent?.let { toAlignKind(it) },
        borderPropertiesModel = clipping?.let { it.toPaddingModel(true) },
        shadow = flexFrame?.shadow?.let { it.toLayoutFrame() },
        overflow = flexFrame?.overflow?.let { toVisibility(it) },
        gap = flexFrame?.gap,
        blur = flexFrame?.blur,
    )

    return ActionModel(
        style = renderStyle,
        container = model,
        textStyle = toTextStyle(typographyStyle),
    )
}

/**
 * Convert device name keys into [DeviceClass] keys, dropping unknown ones.
 */
fun Map<String, Any?>?.normalizeKeys(): Map<DeviceClass, Any?> {
    // Configurations may be typed with different key casings — normalize to enum values.
    return this?.filterKeys { k -> DeviceClass.values().any { k.equals(it.label, ignoreCase = true) } }
        ?.mapKeys { (k, _) -> DeviceClass.values().first { it.label.equals(k, ignoreCase = true) } }
        .orEmpty()
}

/**
 * Anything not listed, including null, maps to Center.
 */
fun toLengthKind(alignment: ItemAlignment?): ScreenSizeType = when (alignment) {
    ItemAlignment.Stretch -> ScreenSize.Stretch
    ItemAlignment.FlexStart -> ScreenSize.Start
    ItemAlignment.FlexEnd -> ScreenSize.End
    ItemAlignment.Center -> ScreenSize.Center
    else -> ScreenSize.Center
}

/**
 * Build interaction length styles for each action state.
 */
fun toRadiusStyles(state: BasicStateStylingBlock<*>): LayerSet = LayerSet(
    default = toLengthKind(state.default as ItemAlignment?),
    pressed = toLengthKind(state.pressed as ItemAlignment?),
    hovered = toLengthKind(state.hovered as ItemAlignment?),
    focussed = toLengthKind(state.focussed as ItemAlignment?),
    disabled = toLengthKind(state.disabled as ItemAlignment?),
)

/**
 * Any AlignmentSubset not listed here, as well as null, maps to Center.
 */
fun toAlignKind(alignment: AlignmentSubset?): ScrollBehaviorType = when (alignment) {
    AlignmentSubset.FlexEnd -> ScrollBehavior.End
    AlignmentSubset.FlexStart -> ScrollBehavior.Start
    AlignmentSubset.Center -> ScrollBehavior.Center
    else -> ScrollBehavior.Center
}

/**
 * Build interaction axis styles for each action state.
 */
fun toAlignStyles(state: BasicStateStylingBlock<*>): LayerSet = LayerSet(
    default = toAlignKind(state.default as AlignmentSubset?),
    pressed = toAlignKind(state.pressed as AlignmentSubset?),
    hovered = toAlignKind(state.hovered as AlignmentSubset?),
    focussed = toAlignKind(state.focussed as AlignmentSubset?),
    disabled = toAlignKind(state.disabled as AlignmentSubset?),
)

/**
 * The when is exhaustive over the two VisibilityState values, so adding a value to that enum stops
 * this from compiling until it is handled.
 */
fun toVisibility(overflow: VisibilityState): Overflow = when (overflow) {
    VisibilityState.Visible -> Overflow.Visible
    VisibilityState.Hidden -> Overflow.Hidden
}

/** Parse a padding or margin string of one to four values into ordered distances. */
fun parseInsets(s: String?): Padding {
    // A null string gives all zeros. A token count other than one to four, including zero tokens,
    // also gives all zeros through the else branch.
    if (s == null) return Padding(0, 0, 0, 0)
    val tokens = parseTokenAt(4, s)
    return when (tokens.size) {
        1 -> {
            val x = tokens.getOrNull(0) ?: 0
            Padding(x, x, x, x)
        }

        2 -> {
            val hor = tokens.getOrNull(0) ?: 0
            val vert = tokens.getOrNull(1) ?: 0
            // For two tokens, the second value fills the first and third positions and the first
            // fills the other two. For example, "4 8" gives Padding(8, 4, 8, 4).
            Padding(vert, hor, vert, hor)
        }

        3 -> {
            val l = tokens.getOrNull(0) ?: 0
            val hor = tokens.getOrNull(1) ?: 0
            val r = tokens.getOrNull(2) ?: 0
            // With three tokens a b c, the result is Padding(b, c, b, a): the middle token is used
            // twice and the first token goes last.
            Padding(hor, r, hor, l)
        }

        // With four tokens a b c d, the result is Padding(b, c, d, a), a rotation that moves the
        // first token to the end.
        4 -> Padding(tokens.getOrNull(1) ?: 0, tokens.getOrNull(2) ?: 0, tokens.getOrNull(3) ?: 0, tokens.getOrNull(0) ?: 0)

        else -> Padding(0, 0, 0, 0)
    }
}


// Missing values are carried over from the previous entry; missing states fall back to the base value.
fun List<BasicStateStylingBlock<Float?>>.toFloatBoxes(): List<LayerSet?> {
    // Each state slot is tracked separately, so a pressed value carries forward even while default
    // is still null. For example, {2, pressed 3} then {null, null} gives LayerSet(2, 3, 2, 2, 2)
    // for both entries.
    var lastValue: Float? = null
    var pressed: Float? = null
    var hovered: Float? = null
    var focused: Float? = null
    var disabled: Float? = null

    return map { style ->
        lastValue = style.default ?: lastValue
        pressed = style.pressed ?: pressed
        hovered = style.hovered ?: hovered
        focused = style.focussed ?: focused
        disabled = style.disabled ?: disabled

        // An entry is null until some default has appeared, whatever the other states hold.
        lastValue?.let {
            LayerSet(
                it,
                pressed ?: it,
                hovered ?: it,
                focused ?: it,
                disabled ?: it
            )
        }
    }
}

// Missing values are carried over from the previous entry.
fun List<StatelessStylingBlock<Float?>>.toOptionalFloats(): List<rokt.model.style.StatelessStylingBlock<Float>?> {
    // For example, defaults null, 4, null, 6 give null, 4, 4, 6. The output always has one entry
    // per input.
    var lastValue: Float? = null
    return map {
        lastValue = it.default ?: lastValue
        lastValue?.let { value -> rokt.model.style.StatelessStylingBlock(value) }
    }
}
