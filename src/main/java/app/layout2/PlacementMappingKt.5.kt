/*
 * Turns per-row, per-interaction-state styling inputs into the four parts of a LayoutParts:
 * container styles, normalized style keys, per-row container property states, and children sorted
 * by order. buildLayout first fills one BasicStateStylingBlock per row for each styling aspect,
 * reading row i of every input list and leaving gaps null. It then walks those rows in order,
 * carrying a state's last seen value into later rows and falling back to the default state, before
 * turning each aspect into LayerSet values. Finally the per-row LayerSets are zipped by index into
 * ContainerPropertiesBlockState entries, so each aspect list is expected to line up with the row
 * count.
 */
package app.layout2

import app.timeline.PageBlock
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
import network.model.VisibilityState
import rokt.model.style.ContainerPropertiesBlockState
import rokt.model.style.DeviceClass
import rokt.model.style.LayoutState
import rokt.model.style.StatefulContainerStyle
import rokt.model.style.ContainerShadowModel
import rokt.model.style.LayerSet
import rokt.model.style.Offset
import rokt.model.style.Overflow
import rokt.model.style.ThemeColorModel

/**
 * Every input list is read by row index with getOrNull, so a null list, or a list shorter than the
 * row count, yields null for the missing rows instead of failing. Inside a block, default,
 * pressed, hovered, focussed and disabled are treated as five separate slots throughout.
 */
internal fun buildLayout(
    styles: Map<String, Any?>? = null,
    children: List<LayoutState> = emptyList(),
    count: Int?,
    alignments: List<BasicStateStylingBlock<ContainerStylingProperties?>>?,
    itemAligns: List<BasicStateStylingBlock<BackgroundStylingProperties?>>?,
    borders: List<BasicStateStylingBlock<BorderStylingProperties?>>? = null,
    dimensions: List<BasicStateStylingBlock<DimensionStylingProperties?>>? = null,
    flexChildren: List<BasicStateStylingBlock<FlexChildStylingProperties?>>? = null,
    spacings: List<BasicStateStylingBlock<SpacingStylingProperties?>>? = null,
    firstDimension: DimensionStylingProperties? = null,
    isEnabled: Boolean = false,
    isFirstChildSticky: Boolean = false
): LayoutParts<List<StatefulContainerStyle>, Map<DeviceClass, Any?>, List<ContainerPropertiesBlockState>, List<LayoutState>> {
    // Each of these lists gets exactly one block per row in the loop below. The resolution passes
    // and the final zip rely on all of them holding rowCount entries.
    val alignmentGroups = ArrayList<BasicStateStylingBlock<AlignmentSubset?>>()
    val itemAlignGroups = ArrayList<BasicStateStylingBlock<ItemAlignment?>>()
    val borderGroups = ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>()
    val visibilityGroups = ArrayList<BasicStateStylingBlock<VisibilityState?>>()
    val shadowGroups = ArrayList<BasicStateStylingBlock<Shadow?>>()
    val radiusGroups = ArrayList<BasicStateStylingBlock<Float?>>()
    val sizeGroups = ArrayList<BasicStateStylingBlock<Float?>>()
    val containerGroups = ArrayList<BasicStateStylingBlock<GeneralStylingProperties>>()
    // A null, zero or negative count still produces one row, so every group list has at least one
    // entry. For example, count = null or count = -2 gives rowCount 1. With count = 3 and a
    // two-entry alignments list there are three rows, and the third is built from getOrNull
    // returning null.
    val rowCount = if (count != null && count > 0) count else 1
    for (i in 0 until rowCount) {
        // justifyContent is the only aspect given a non-null default here. A row with no
        // alignments entry, or with no default state, gets FlexStart, while its other four states
        // stay null.
        alignmentGroups.add(
            BasicStateStylingBlock(
                default = alignments?.getOrNull(i)?.default?.justifyContent ?: AlignmentSubset.FlexStart,
                pressed = alignments?.getOrNull(i)?.pressed?.justifyContent,
                hovered = alignments?.getOrNull(i)?.hovered?.justifyContent,
                focussed = alignments?.getOrNull(i)?.focussed?.justifyContent,
                disabled = alignments?.getOrNull(i)?.disabled?.justifyContent,
            )
        )
        // Follows the justifyContent pattern but reads alignItems, with ItemAlignment.FlexStart as
        // the default.
        itemAlignGroups.add(
            BasicStateStylingBlock(
                default = alignments?.getOrNull(i)?.default?.alignItems ?: ItemAlignment.FlexStart,
                pressed = alignments?.getOrNull(i)?.pressed?.alignItems,
                hovered = alignments?.getOrNull(i)?.hovered?.alignItems,
                focussed = alignments?.getOrNull(i)?.focussed?.alignItems,
                disabled = alignments?.getOrNull(i)?.disabled?.alignItems,
            )
        )
        // Border blocks are copied state by state with no defaults. toStyleSetList later decides
        // what an unset state means.
        borderGroups.add(
            BasicStateStylingBlock(
                default = borders?.getOrNull(i)?.default,
                pressed = borders?.getOrNull(i)?.pressed,
                hovered = borders?.getOrNull(i)?.hovered,
                focussed = borders?.getOrNull(i)?.focussed,
                disabled = borders?.getOrNull(i)?.disabled,
            )
        )
        // overflow, shadow, gap and blur are all read from the same alignments entry as
        // justifyContent, one slot per state, with nothing filled in. A row with no entry
        // therefore contributes an all-null block.
        visibilityGroups.add(
            BasicStateStylingBlock(
                default = alignments?.getOrNull(i)?.default?.overflow,
                pressed = alignments?.getOrNull(i)?.pressed?.overflow,
                hovered = alignments?.getOrNull(i)?.hovered?.overflow,
                focussed = alignments?.getOrNull(i)?.focussed?.overflow,
                disabled = alignments?.getOrNull(i)?.disabled?.overflow,
            )
        )
        shadowGroups.add(
            BasicStateStylingBlock(
                default = alignments?.getOrNull(i)?.default?.shadow,
                pressed = alignments?.getOrNull(i)?.pressed?.shadow,
                hovered = alignments?.getOrNull(i)?.hovered?.shadow,
                focussed = alignments?.getOrNull(i)?.focussed?.shadow,
                disabled = alignments?.getOrNull(i)?.disabled?.shadow,
            )
        )
        // Each state's gap value becomes this row's entry in radiusGroups. All rows are converted
        // together by toFloatBoxes after the loop.
        radiusGroups.add(
            BasicStateStylingBlock(
                default = alignments?.getOrNull(i)?.default?.gap,
                pressed = alignments?.getOrNull(i)?.pressed?.gap,
                hovered = alignments?.getOrNull(i)?.hovered?.gap,
                focussed = alignments?.getOrNull(i)?.focussed?.gap,
                disabled = alignments?.getOrNull(i)?.disabled?.gap,
            )
        )
        // Each state's blur value becomes this row's entry in sizeGroups, which toFloatBoxes also
        // converts after the loop.
        sizeGroups.add(
            BasicStateStylingBlock(
                default = alignments?.getOrNull(i)?.default?.blur,
                pressed = alignments?.getOrNull(i)?.pressed?.blur,
                hovered = alignments?.getOrNull(i)?.hovered?.blur,
                focussed = alignments?.getOrNull(i)?.focussed?.blur,
                disabled = alignments?.getOrNull(i)?.disabled?.blur,
            )
        )
        // Only the first row's default state may be overridden by firstDimension.
        val horizontalDimension: DimensionStylingProperties? =
            if (i == 0 && firstDimension != null) firstDimension else dimensions?.getOrNull(i)?.default
        // The default slot of row i for spacing, flex child and background. Unlike dimension,
        // these have no first-row override.
        val horizontalSpacing: SpacingStylingProperties? = spacings?.getOrNull(i)?.default
        val horizontalFlexChild: FlexChildStylingProperties? = flexChildren?.getOrNull(i)?.default
        val horizontalBackground: BackgroundStylingProperties? = itemAligns?.getOrNull(i)?.default
        // A state with nothing set still gets a GeneralStylingProperties, with all four parts
        // null.
        val horizontalProperties =
            GeneralStylingProperties(horizontalDimension, horizontalSpacing, horizontalFlexChild, horizontalBackground)
        // The pressed slot reads the pressed state of the same four inputs. These container parts
        // are not carried between rows or filled from the default state in this function.
        val verticalDimension: DimensionStylingProperties? = dimensions?.getOrNull(i)?.pressed
        val verticalSpacing: SpacingStylingProperties? = spacings?.getOrNull(i)?.pressed
        val verticalFlexChild: FlexChildStylingProperties? = flexChildren?.getOrNull(i)?.pressed
        val verticalBackground: BackgroundStylingProperties? = itemAligns?.getOrNull(i)?.pressed
        val verticalProperties =
            GeneralStylingProperties(verticalDimension, verticalSpacing, verticalFlexChild, verticalBackground)
        val distributionDimension: DimensionStylingProperties? = dimensions?.getOrNull(i)?.hovered
        val distributionSpacing: SpacingStylingProperties? = spacings?.getOrNull(i)?.hovered
        val distributionFlexChild: FlexChildStylingProperties? = flexChildren?.getOrNull(i)?.hovered
        val distributionBackground: BackgroundStylingProperties? = itemAligns?.getOrNull(i)?.hovered
        val distributionProperties = GeneralStylingProperties(
            distributionDimension,
            distributionSpacing,
            distributionFlexChild,
            distributionBackground
        )
        val gapDimension: DimensionStylingProperties? = dimensions?.getOrNull(i)?.focussed
        val gapSpacing: SpacingStylingProperties? = spacings?.getOrNull(i)?.focussed
        val gapFlexChild: FlexChildStylingProperties? = flexChildren?.getOrNull(i)?.focussed
        val gapBackground: BackgroundStylingProperties? = itemAligns?.getOrNull(i)?.focussed
        val gapProperties = GeneralStylingProperties(gapDimension, gapSpacing, gapFlexChild, gapBackground)
        val spaceDimension: DimensionStylingProperties? = dimensions?.getOrNull(i)?.disabled
        val spaceSpacing: SpacingStylingProperties? = spacings?.getOrNull(i)?.disabled
        val spaceFlexChild: FlexChildStylingProperties? = flexChildren?.getOrNull(i)?.disabled
        val spaceBackground: BackgroundStylingProperties? = itemAligns?.getOrNull(i)?.disabled
        val spaceProperties = GeneralStylingProperties(spaceDimension, spaceSpacing, spaceFlexChild, spaceBackground)
        // Each row gets one container block holding five GeneralStylingProperties, one per state.
        // All five are non-null even when every input is missing. The whole list goes to
        // toContainerStyles after the loop.
        containerGroups.add(
            BasicStateStylingBlock(
                default = horizontalProperties,
                pressed = verticalProperties,
                hovered = distributionProperties,
                focussed = gapProperties,
                disabled = spaceProperties,
            )
        )
    }
    // Unset states keep the last value seen in an earlier row and then fall back to the default state.
    val alignmentStates = ArrayList<LayerSet>(alignmentGroups.size)
    // These five hold the last non-null value seen for each state across rows. They are updated
    // before each row's LayerSet is built, so a row's output depends on every earlier row.
    // Example: row 0 has pressed X, and row 1 has no pressed but a default of Y. Row 1 then keeps
    // pressed X, while its hovered, if never set in any row, falls back to Y.
    var horizontalAlignment: AlignmentSubset? = null
    var verticalAlignment: AlignmentSubset? = null
    var distributionAlignment: AlignmentSubset? = null
    var gapAlignment: AlignmentSubset? = null
    var spaceAlignment: AlignmentSubset? = null
    for (group in alignmentGroups) {
        val horizontal: AlignmentSubset? = group.default
        // group.default is never null because of the FlexStart default at fill time. So
        // horizontal alignment is not carried over from earlier rows: a row without one resets to
        // FlexStart, while the other four states do carry over.
        if (horizontal != null) horizontalAlignment = horizontal
        val vertical: AlignmentSubset? = group.pressed
        if (vertical != null) verticalAlignment = vertical
        val distribution: AlignmentSubset? = group.hovered
        if (distribution != null) distributionAlignment = distribution
        val gap: AlignmentSubset? = group.focussed
        if (gap != null) gapAlignment = gap
        val space: AlignmentSubset? = group.disabled
        if (space != null) spaceAlignment = space
        // Each unset non-default state takes the current horizontal value. Because
        // horizontalAlignment is set from the first row on, all five slots passed to toAlignStyles
        // are non-null.
        val state: LayerSet = toAlignStyles(
            BasicStateStylingBlock(
                default = horizontalAlignment,
                pressed = verticalAlignment ?: horizontalAlignment,
                hovered = distributionAlignment ?: horizontalAlignment,
                focussed = gapAlignment ?: horizontalAlignment,
                disabled = spaceAlignment ?: horizontalAlignment,
            )
        )
        alignmentStates.add(state)
    }
    // This holds one LayerSet per row, or a single FlexStart entry when no rows were collected.
    // The zip below indexes it directly with [i], so it must hold at least as many entries as
    // containerGroups.
    val alignmentResolved: List<LayerSet> = if (alignmentStates.isEmpty()) {
        listOf(toAlignStyles(BasicStateStylingBlock(default = AlignmentSubset.FlexStart)))
    } else {
        alignmentStates
    }
    // Item alignment is resolved the same way as justifyContent, including the carry-over and the
    // fallback to the default state.
    val itemAlignStates = ArrayList<LayerSet>(itemAlignGroups.size)
    var horizontalItemAlign: ItemAlignment? = null
    var verticalItemAlign: ItemAlignment? = null
    var distributionItemAlign: ItemAlignment? = null
    var gapItemAlign: ItemAlignment? = null
    var spaceItemAlign: ItemAlignment? = null
    for (group in itemAlignGroups) {
        val horizontal: ItemAlignment? = group.default
        // As with alignment, group.default is never null here, so each row starts again from
        // its own horizontal value or FlexStart.
        if (horizontal != null) horizontalItemAlign = horizontal
        val vertical: ItemAlignment? = group.pressed
        if (vertical != null) verticalItemAlign = vertical
        val distribution: ItemAlignment? = group.hovered
        if (distribution != null) distributionItemAlign = distribution
        val gap: ItemAlignment? = group.focussed
        if (gap != null) gapItemAlign = gap
        val space: ItemAlignment? = group.disabled
        if (space != null) spaceItemAlign = space
        // Each row's resolved item-alignment block goes through toRadiusStyles, not toAlignStyles.
        val state: LayerSet = toRadiusStyles(
            BasicStateStylingBlock(
                default = horizontalItemAlign,
                pressed = verticalItemAlign ?: horizontalItemAlign,
                hovered = distributionItemAlign ?: horizontalItemAlign,
                focussed = gapItemAlign ?: horizontalItemAlign,
                disabled = spaceItemAlign ?: horizontalItemAlign,
            )
        )
        itemAlignStates.add(state)
    }
    // Like alignmentResolved, this list is read with [i] in the zip, so it needs one entry per
    // container group.
    val itemAlignResolved: List<LayerSet> = if (itemAlignStates.isEmpty()) {
        listOf(toRadiusStyles(BasicStateStylingBlock(default = ItemAlignment.FlexStart)))
    } else {
        itemAlignStates
    }
    // Border resolution is left entirely to toStyleSetList, which gets the raw per-row blocks and
    // isEnabled. Its result is read with getOrNull, so a shorter list leaves the border of later
    // rows null.
    val borderState = toStyleSetList(borderGroups, isEnabled)
    val shadowStates = ArrayList<LayerSet>(shadowGroups.size)
    // These accumulators are fed back into mergeBorder. The current row's value is the first
    // argument and the accumulated value is the second.
    var horizontalShadow: Shadow? = null
    var verticalShadow: Shadow? = null
    var distributionShadow: Shadow? = null
    var gapShadow: Shadow? = null
    var spaceShadow: Shadow? = null
    for (group in shadowGroups) {
        horizontalShadow = mergeBorder(group.default, horizontalShadow)
        // Unlike the alignment passes, a null pressed, hovered, focussed or disabled shadow in a
        // row resets that accumulator to null rather than keeping an earlier row's value. Only the
        // default shadow is merged on every row.
        verticalShadow = group.pressed?.let { mergeBorder(it, verticalShadow) }
        distributionShadow = group.hovered?.let { mergeBorder(it, distributionShadow) }
        gapShadow = group.focussed?.let { mergeBorder(it, gapShadow) }
        spaceShadow = group.disabled?.let { mergeBorder(it, spaceShadow) }
        // Each non-default state is then merged over the current default shadow. This merged
        // result, not the accumulator, becomes the row's model.
        val verticalMerged: Shadow? = mergeBorder(verticalShadow, horizontalShadow)
        val distributionMerged: Shadow? = mergeBorder(distributionShadow, horizontalShadow)
        val gapMerged: Shadow? = mergeBorder(gapShadow, horizontalShadow)
        val spaceMerged: Shadow? = mergeBorder(spaceShadow, horizontalShadow)
        // The default state always gets a model. Without a shadow it uses a zero offset, a color
        // with both parts null, and zero for both float values. The other states stay null when
        // their merge yields null.
        val horizontalModel: ContainerShadowModel = if (horizontalShadow != null) {
            horizontalShadow.toLayoutFrame()
        } else {
            ContainerShadowModel(Offset(0, 0), ThemeColorModel(null, null), 0f, 0f)
        }
        val verticalModel: ContainerShadowModel? = if (verticalMerged != null) verticalMerged.toLayoutFrame() else null
        val distributionModel: ContainerShadowModel? =
            if (distributionMerged != null) distributionMerged.toLayoutFrame() else null
        val gapModel: ContainerShadowModel? = if (gapMerged != null) gapMerged.toLayoutFrame() else null
        val spaceModel: ContainerShadowModel? = if (spaceMerged != null) spaceMerged.toLayoutFrame() else null
        shadowStates.add(LayerSet(horizontalModel, verticalModel, distributionModel, gapModel, spaceModel))
    }
    // With isFirstChildSticky, the overflow inputs are ignored. Each of the rowCount entries gets
    // Scroll for the default state and null for the other four.
    val visibilityResolved: List<LayerSet> = if (isFirstChildSticky) {
        val result = ArrayList<LayerSet>(rowCount)
        for (i in 0 until rowCount) {
            result.add(LayerSet(Overflow.Scroll, null, null, null, null))
        }
        result
    } else {
        val visibilityStates = ArrayList<LayerSet>(visibilityGroups.size)
        var horizontalVisibility: VisibilityState? = null
        var verticalVisibility: VisibilityState? = null
        var distributionVisibility: VisibilityState? = null
        var gapVisibility: VisibilityState? = null
        var spaceVisibility: VisibilityState? = null
        // Here all five states carry over, the default included, because overflow had no default
        // filled in. A row without a default overflow keeps the last one seen in an earlier row.
        for (group in visibilityGroups) {
            val horizontal: VisibilityState? = group.default
            if (horizontal != null) horizontalVisibility = horizontal
            val vertical: VisibilityState? = group.pressed
            if (vertical != null) verticalVisibility = vertical
            val distribution: VisibilityState? = group.hovered
            if (distribution != null) distributionVisibility = distribution
            val gap: VisibilityState? = group.focussed
            if (gap != null) gapVisibility = gap
            val space: VisibilityState? = group.disabled
            if (space != null) spaceVisibility = space
            // Non-default states fall back to the carried default value. Example: rows 0 and 1
            // have no overflow, and row 2 has a default of V. Rows 0 and 1 get Visible as default
            // with the other states null. Row 2, and every later row without its own default, gets
            // toVisibility(V) in every unset state.
            val verticalFallback: VisibilityState? = verticalVisibility ?: horizontalVisibility
            val distributionFallback: VisibilityState? = distributionVisibility ?: horizontalVisibility
            val gapFallback: VisibilityState? = gapVisibility ?: horizontalVisibility
            val spaceFallback: VisibilityState? = spaceVisibility ?: horizontalVisibility
            val horizontalOverflow: Overflow =
                if (horizontalVisibility != null) toVisibility(horizontalVisibility) else Overflow.Visible
            val verticalOverflow: Overflow? = if (verticalFallback != null) toVisibility(verticalFallback) else null
            val distributionOverflow: Overflow? =
                if (distributionFallback != null) toVisibility(distributionFallback) else null
            val gapOverflow: Overflow? = if (gapFallback != null) toVisibility(gapFallback) else null
            val spaceOverflow: Overflow? = if (spaceFallback != null) toVisibility(spaceFallback) else null
            visibilityStates.add(
                LayerSet(horizontalOverflow, verticalOverflow, distributionOverflow, gapOverflow, spaceOverflow)
            )
        }
        visibilityStates
    }
    // Both float aspects go straight to toFloatBoxes. This function applies no carry-over or state
    // fallback to them.
    val radiusState = radiusGroups.toFloatBoxes()
    val sizeState = sizeGroups.toFloatBoxes()
    val containerProperties = ArrayList<ContainerPropertiesBlockState>()
    // One ContainerPropertiesBlockState is built per row. The item alignment and alignment lists
    // are indexed directly because each holds one entry per group. The other five use getOrNull,
    // so a shorter list gives null for that aspect.
    for (i in containerGroups.indices) {
        val itemAlignContentState: LayerSet = itemAlignResolved[i]
        val alignmentContentState: LayerSet = alignmentResolved[i]
        val borderContainer: LayerSet? = borderState.getOrNull(i)
        val shadowContainer: LayerSet? = shadowStates.getOrNull(i)
        val visibilityOverflow: LayerSet? = visibilityResolved.getOrNull(i)
        val radiusBasic: LayerSet? = radiusState.getOrNull(i)
        val sizeBoxShadow: LayerSet? = sizeState.getOrNull(i)
        // The arguments are positional, so reordering these lines changes which aspect lands in
        // which field. Item alignment comes before alignment here.
        val blockState = ContainerPropertiesBlockState(
            itemAlignContentState,
            alignmentContentState,
            borderContainer,
            shadowContainer,
            visibilityOverflow,
            radiusBasic,
            sizeBoxShadow
        )
        containerProperties.add(blockState)
    }
    // The container blocks from the first loop go to toContainerStyles unchanged, in row order.
    val generalProperties = toContainerStyles(containerGroups)
    // styles may be null, and normalizeKeys is called on it directly, so a null map reaches that
    // extension as null.
    val normalizedStyles = styles.normalizeKeys()
    // sortedBy returns a new list and is stable, so children with equal order keep their input
    // order.
    val sortedChildren = children.sortedBy { it.order }
    // LayoutParts takes the four results positionally: container styles, normalized styles,
    // per-row container properties, then sorted children.
    return LayoutParts(generalProperties, normalizedStyles, containerProperties, sortedChildren)
}
