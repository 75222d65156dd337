/*
 * Converts network-side carousel and column layout models into render-side models, plus a plain
 * copy from ScrollableColumnStyle to ColumnStyle. Both toTextLayout functions follow the same
 * path: optional transitions become a PageBlock, per-column styling is split into one list per
 * property (transform, opacity, color, background, border, padding), those lists go to a builder,
 * and the result is assembled with the first column's border width. The carousel version also maps
 * item spans and item sizes into CarouselSettingsModel.
 */
package app.layout2

import network.model.SchemaPredicate
import app.timeline.PageBlock
import app.error.CodedException
import network.model.BasicStateStylingBlock
import network.model.CarouselDistributionModel
import network.model.ColumnModel
import network.model.ColumnStyle
import network.model.FixedSize
import model.RelativeSize
import network.model.ScrollableColumnStyle
import network.model.StatelessStylingBlock
import network.model.BorderStylingProperties
import rokt.model.style.CarouselModel
import rokt.model.style.LayerSet
import rokt.model.style.CarouselSettingsModel
import render.ColumnLayoutModel
import rokt.model.style.DimensionValue
import rokt.model.style.FixedDimension
import rokt.model.style.PercentDimension
import network.model.PercentageSize


// --- CarouselDistributionModel ---
fun CarouselDistributionModel<*>.toTextLayout(globalStyles: Map<String, StyleSpec>,
                                           layoutType: LayoutType,
): CarouselModel {
    var layout: PageBlock? = null
    val distLayout = this.layout
    val conditionalLayout = distLayout?.transitions

    // Map 'distribution.layout' transitions
    if (conditionalLayout != null) {
        // Each base style is cast to SchemaPredicate, so any element of another type throws
        // ClassCastException here.
        val stages = conditionalLayout.baseStyles.map { (it as SchemaPredicate).toElementModel(layoutType) }
        val styleSpec = conditionalLayout.content.styleSpec
        val animation = toRenderNode(styleSpec?.transform, styleSpec?.opacity, styleSpec?.color,
            styleSpec?.background, styleSpec?.border, styleSpec?.padding, null)
        // The PageBlock keeps the mapped stages, the transition's currentIndex and the render node
        // built from the transition content's style.
        layout = PageBlock(stages, conditionalLayout.currentIndex, animation)
    }

    val columns = distLayout?.layout?.columns
    // With no layout or no columns the count falls back to 0, while the property lists below stay
    // null.
    val count = columns?.size ?: 0

    // Carousel columns carry only a single value per property, so each is wrapped as a stateless
    // block with no pressed, hovered, focussed or disabled variants.
    val transformList = columns?.map { StatelessStylingBlock(it.value.transform) }
    val opacityList = columns?.map { StatelessStylingBlock(it.value.opacity) }
    val colorList = columns?.map { StatelessStylingBlock(it.value.color) }
    val backgroundList = columns?.map { StatelessStylingBlock(it.value.background) }
    val borderList = columns?.map { StatelessStylingBlock(it.value.border) }
    val paddingList = columns?.map { StatelessStylingBlock(it.value.padding) }

    // buildRoot receives an empty child list, so any children in the result come from the builder
    // alone.
    val storeData = buildRoot(globalStyles,
                              emptyList(),
                              count,
                              transformList,
                              opacityList,
                              colorList,
                              backgroundList,
                              borderList,
                              paddingList)

    // map items
    val spans = items.map { it.toInt() }

    // map sizes
    val sizes = itemSizes.map { itemSize ->
        val sizeValue: DimensionValue = when (itemSize) {
            is FixedSize -> FixedDimension(itemSize.value)
            is RelativeSize -> PercentDimension(itemSize.value)
            is PercentageSize -> PercentDimension(itemSize.value)
            else -> throw CodedException(false)
        }
        sizeValue
    }
    // Sizes map FixedSize to FixedDimension and both RelativeSize and PercentageSize to
    // PercentDimension; any other size type has already thrown CodedException, so no settings are
    // built for that input.
    val settings = CarouselSettingsModel(spans, sizes)

    // Only the first column's border width is used, for example widths 2 and 5 give 2; no columns
    // or no width gives 0.
    val firstBorderWidth = distLayout?.layout?.columns?.getOrNull(0)?.value?.border?.width ?: 0

    // The result passes an empty ArrayList as its final argument.
    return CarouselModel(
        storeData.baseStyles,
        storeData.stages,
        firstBorderWidth,
        storeData.children,
        settings,
        layout,
        ArrayList()
    )
}

// --- ColumnModel ---
fun ColumnModel.toTextLayout(globalStyles: Map<String, StyleSpec>,
                             childModels: ArrayList<Any?>,
                             layoutType: LayoutType,
                             isRoot: Boolean = false,
                             isCarousel: Boolean = false): ColumnLayoutModel {

    // Map 'content.transitions' to 'PageBlock'
    var layoutBlock: PageBlock? = null
    val cont = content
    val transitions = cont?.transitions

    // The transition mapping mirrors the carousel version but reads from content instead of
    // distribution.layout.
    if (transitions != null) {
        val stages = transitions.baseStyles.map { (it as SchemaPredicate).toElementModel(layoutType) }
        val styleSpec = transitions.content.styleSpec
        val animationContent = toRenderNode(styleSpec?.transform, styleSpec?.opacity, styleSpec?.color,
            styleSpec?.background, styleSpec?.border, styleSpec?.padding, null)
        layoutBlock = PageBlock(stages, transitions.currentIndex, animationContent)
    }

    val cols = cont?.layout?.columns
    // Unlike the carousel path, count stays null rather than 0 when there are no columns.
    val count = cols?.size

    // Split each column's state block into one state block per property
    val transformList = cols?.map {
        // The base value is read without a null check, while each state override passes null when
        // that state is absent.
        BasicStateStylingBlock(it.base.transform, it.pressed?.transform, it.hovered?.transform,
            it.focussed?.transform, it.disabled?.transform)
    }
    val opacityList = cols?.map {
        BasicStateStylingBlock(it.base.opacity, it.pressed?.opacity, it.hovered?.opacity,
            it.focussed?.opacity, it.disabled?.opacity)
    }
    val colorList = cols?.map {
        BasicStateStylingBlock(it.base.color, it.pressed?.color, it.hovered?.color,
            it.focussed?.color, it.disabled?.color)
    }
    val backgroundList = cols?.map {
        BasicStateStylingBlock(it.base.background, it.pressed?.background, it.hovered?.background,
            it.focussed?.background, it.disabled?.background)
    }
    val borderList = cols?.map {
        BasicStateStylingBlock(it.base.border, it.pressed?.border, it.hovered?.border,
            it.focussed?.border, it.disabled?.border)
    }
    val paddingList = cols?.map {
        BasicStateStylingBlock(it.base.padding, it.pressed?.padding, it.hovered?.padding,
            it.focussed?.padding, it.disabled?.padding)
    }

    // isCarousel decides whether the built layout is scrollable; childModels are passed through
    // unchanged.
    val result = buildLayout(
        globalStyles,
        childModels,
        count,
        transformList,
        opacityList,
        colorList,
        backgroundList,
        borderList,
        paddingList,
        isScrollable = isCarousel,
    )

    // Reads the border width from the first column's base state only, defaulting to 0.
    val firstBorderWidth = cont?.layout?.columns?.getOrNull(0)?.base?.border?.width ?: 0

    // isRoot is passed straight into the model; every other value comes from the builder result,
    // the transitions or the first column's border width.
    return ColumnLayoutModel(result.properties, result.breakpoints, firstBorderWidth, isRoot, result.containerProperties, layoutBlock, result.children)
}

// --- ScrollableColumnStyle ---
fun ScrollableColumnStyle.toStyleSpec(): ColumnStyle {
    // The six properties are copied in order with no conversion or defaults.
    return ColumnStyle(
        this.transform,
        this.opacity,
        this.color,
        this.background,
        this.border,
        this.padding
    )
}
