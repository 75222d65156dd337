/*
 * Renders a horizontally paged carousel whose start page and page count come from
 * componentState.width and componentState.height. Its style, alignment, spacing and peek padding
 * are picked by breakpointIndex from per-breakpoint lists. Page content is drawn by the
 * AccessLevel feature, and its events go to onEventSent; a response selection is marked to move on
 * only when one item shows per page. A debounced collector reports settled page changes, and a
 * second effect animates the pager whenever componentState.width changes. Private helpers work out
 * page width, the accessibility readout, edge padding and whether that animated navigation is
 * allowed.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.raltetia.roktsdk.di.LocalSdkProvider
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.math.ceil
import app.animation.UiModelRenderer
import app.animation.LayoutStyle
import app.ui.model.CarouselUiModel
import app.ui.model.ResponsiveState
import app.ui.model.Dimension
import app.ui.model.FixedDimension
import app.ui.model.FractionDimension
import app.viewmodel.CloseButtonEvent
import app.viewmodel.FirstOfferLoadedEvent
import app.viewmodel.OfferChangedEvent
import app.viewmodel.ResponseButtonSelected
import app.viewmodel.ViewModelEventBase
import feature.AccessLevel
import paging.getPages

/**
 * Horizontally paged carousel of offers; reports page changes and offer events through [onEventSent].
 */
@OptIn(FlowPreview::class)
@Composable
fun Carousel(
    uiModel: CarouselUiModel,
    windowSize: WindowSize,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ResponsiveState,
    onEventSent: (event: ViewModelEventBase) -> Unit,
    modifier: Modifier = Modifier
) {
    val sdkProvider = LocalSdkProvider.current

    // Throws IllegalStateException when the feature map has no AccessLevel entry or holds a value
    // of another type, so the carousel cannot render without it.
    val featureOne: AccessLevel = sdkProvider.features[AccessLevel::class] as? AccessLevel
        ?: error("Unable to find '${AccessLevel::class}' feature.")
    val partnerAppConfigMode = sdkProvider.partnerInfo.partnerAppConfigMode
    val properties = uiModel.properties

    // Last valid index of properties; finalPageSize clamps breakpointIndex to it, e.g. 3
    // properties and breakpointIndex 4 give 2, while null properties give 0.
    val pageSize = (properties?.size ?: 0) - 1
    val finalPageSize = if (breakpointIndex <= pageSize) breakpointIndex else pageSize.coerceAtLeast(0)

    // The page count lambda is read again by the pager, so a change in componentState.height
    // updates the count without a new pager state.
    val pagerState = rememberPagerState(
        initialPage = componentState.width,
        pageCount = { componentState.height }
    )
    val focusRequester = remember { FocusRequester() }

    // Keyed on pagerState, so one collector lives as long as the pager state; debounce drops pages
    // passed within 300 ms, so only the page the user settles on is reported.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .debounce { DEBOUNCE_SWIPEABLE_TIMEOUT }
            .collect { currentPage ->
                onEventSent(
                    OfferChangedEvent(
                        currentPage,
                        getPages(breakpointIndex, uiModel.viewableItems)
                    )
                )
            }
    }

    // Reruns on each change of componentState.width; the scroll is launched in sdkState's scope,
    // so restarting this effect does not cancel an animation already running.
    LaunchedEffect(componentState.width) {
        if (shouldAllowNavigateToNext(breakpointIndex, uiModel.viewableItems)) {
            sdkState.coroutineScope.launch {
                // Skips the scroll when the pager is already on the target page, e.g. after the
                // user swiped there and the state was updated to match.
                if (componentState.width != pagerState.currentPage) {
                    pagerState.animateScrollToPage(componentState.width)
                    // Runs after animateScrollToPage returns, so focus moves to the Box only once
                    // the new page is in place.
                    focusRequester.requestFocus()
                }
            }
        }
    }

    // Measured pager width in pixels; it stays 0 until the first onSizeChanged, so a
    // fraction-based peek is zero on the first frame.
    val viewWidth = remember { mutableStateOf(0) }

    val transitionState by UiModelRenderer.resolveTransitionState(
        transitionProperty = uiModel.transitionProperty,
        transitionPredicates = uiModel.transitionPredicates,
        windowSize = windowSize,
        state = componentState,
        breakpointIndex = breakpointIndex
    )

    // The base style is null when properties is null or has no entry at finalPageSize.
    val style: LayoutStyle = UiModelRenderer.resolveStyle(
        transitionState = transitionState,
        baseStyle = properties?.getOrNull(finalPageSize)?.defaultValue,
        transitionProperty = uiModel.transitionProperty,
        enabled = componentState.enabled,
        duration = uiModel.transitionDuration
    )

    Box(
        modifier = Modifier
            .semantics {
                contentDescription = getAccessibilityDescription(
                    componentState.width,
                    breakpointIndex,
                    uiModel,
                    componentState
                )
            }
            .focusRequester(focusRequester)
            .focusable()
    ) {
        HorizontalPager(
            pagerState,
            modifier = modifier
                .then(UiModelRenderer.createModifier(style, componentState.enabled))
                .onSizeChanged { viewWidth.value = it.width },
            verticalAlignment = uiModel.alignment[finalPageSize].defaultValue,
            pageSize = carouselPageSize(breakpointIndex, uiModel.viewableItems),
            contentPadding = getPeekThroughDimension(
                breakpointIndex,
                viewWidth.value,
                uiModel.peekThroughSize,
                LocalDensity.current,
                componentState.width,
                componentState.height,
                uiModel.viewableItems
            ),
            pageSpacing = uiModel.itemSpacing?.getOrNull(finalPageSize)?.defaultValue ?: 0.dp,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(
                    getPages(breakpointIndex, uiModel.viewableItems)
                )
            )
        ) { page ->
            featureOne.Content(
                page,
                partnerAppConfigMode,
                { if (it) onEventSent(CloseButtonEvent) },
                { event ->
                    if (event is ResponseButtonSelected) {
                        // True only when exactly one item is visible per page.
                        val shouldStoreResponse =
                            getPages(breakpointIndex, uiModel.viewableItems) == 1
                        onEventSent(
                            event.copy(moveToNextOffer = shouldStoreResponse)
                        )
                    } else {
                        onEventSent(event)
                    }
                }
            )

            // Keyed on Unit inside the page lambda, so it runs once each time a page enters
            // composition.
            LaunchedEffect(Unit) {
                onEventSent(
                    FirstOfferLoadedEvent(
                        pages = getPages(
                            breakpointIndex,
                            uiModel.viewableItems
                        )
                    )
                )
            }
        }
    }
}

// Each page takes an equal share of the available space for the number of viewable items.
private fun carouselPageSize(
    breakpointIndex: Int,
    viewableItemsList: List<Int>
) = object : PageSize {
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int
    ): Int {
        // Integer division, and pageSpacing is not subtracted: 1000 px of available space with 3
        // pages per view gives 333 px per page.
        return availableSpace / getPages(breakpointIndex, viewableItemsList)
    }
}

/**
 * Page numbers are grouped by items per view: stateWidth 2, height 6 and 2 items per view give
 * ceil(1)+1 = 2 and ceil(3) = 3, read as "Page 2 of 3". String.format uses the default locale.
 */
private fun getAccessibilityDescription(
    stateWidth: Int,
    breakpointIndex: Int,
    uiModel: CarouselUiModel,
    componentState: ResponsiveState
): String =
    String.format(
        ACCESSIBILITY_READOUT_TEXT,
        ceil(stateWidth.toDouble() / getPages(breakpointIndex, uiModel.viewableItems))
            .toInt() + 1,
        ceil(componentState.height.toDouble() / getPages(breakpointIndex, uiModel.viewableItems))
            .toInt()
    )

// Horizontal padding that lets the neighbouring pages peek into view.
@Composable
private fun getPeekThroughDimension(
    viewport: Int,
    stateWidth: Int,
    dimensions: List<Dimension>,
    localDensity: Density,
    padding: Int,
    carouselWidth: Int,
    peekItems: List<Int>
): PaddingValues {
    val totalPages = getPages(viewport, peekItems)

    // With no peek sizes configured, the pager gets no padding at all.
    if (dimensions.isEmpty()) {
        return PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    }

    // Clamps viewport to the last configured size, so breakpoints past the list reuse its final
    // entry.
    val closestValidPageSize = if (viewport > dimensions.size - 1) {
        dimensions.size - 1
    } else {
        viewport
    }

    // FixedDimension is taken as dp directly; FractionDimension is a percentage of stateWidth in
    // pixels, e.g. 10 of 1080 px is 108 px, about 39 dp at density 2.75.
    val dim = when (val dimension = dimensions[closestValidPageSize]) {
        is FixedDimension -> dimension.size

        is FractionDimension -> with(localDensity) {
            (stateWidth * (dimension.size.toFloat() / 100f)).toDp().value
        }
    }

    return PaddingValues(
        start = when {
            // No start peek on the first position, since there is nothing before it.
            padding == 0 -> 0f
            // Start peek shows when one item fits per view, or once padding has reached
            // totalPages: with 2 pages per view, padding 1 gives 0 and padding 2 gives dim.
            totalPages <= 1 || padding >= totalPages -> dim
            else -> 0f
        }.dp,

        end = when {
            // No end peek on the last view: 2 items per view with carouselWidth 6 removes it at
            // padding 4, and 1 item per view with carouselWidth 5 removes it at padding 4.
            totalPages > 1 && padding + totalPages >= carouselWidth ||
                    totalPages == 1 && padding >= carouselWidth - 1 -> 0f
            else -> dim
        }.dp,
        top = 0.dp,
        bottom = 0.dp
    )
}

/**
 * Allows navigation when no item counts are configured, or when the clamped count is at most one:
 * [1, 2] with viewport 5 reads 2 and returns false.
 */
private fun shouldAllowNavigateToNext(
    viewport: Int,
    peekItems: List<Int>
): Boolean {
    if (peekItems.isEmpty()) return true
    return peekItems[if (viewport > peekItems.size - 1) peekItems.size - 1 else viewport] <= 1
}

/**
 * Milliseconds a page must stay current before OfferChangedEvent is sent.
 */
private const val DEBOUNCE_SWIPEABLE_TIMEOUT = 300L
private const val OFFSCREEN_PAGE_COUNT = 5
private const val SNAP_VELOCITY_THRESHOLD = 20
/**
 * Filled with the current group number and then the total group count.
 */
private const val ACCESSIBILITY_READOUT_TEXT = "Page %d of %d"
