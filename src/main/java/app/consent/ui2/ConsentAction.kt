/*
 * Runs one of two no-argument actions chosen by kind and always returns Unit or throws. Kinds 0
 * and 1 hand back navigation to the view model's coroutine scope. Every other kind, including the
 * 2 set by the two-argument constructor, reports the page type of the current onboarding step to
 * the host through Preconditions.setPageType.
 */
package app.consent.ui2

import app.actions.Action2
import app.bindings.ConsentPageState
import app.bindings.LazyListIterable
import app.bindings.SourceLists
import app.error.CodedException
import app.events2.PageType
import app.actions.MainState
import app.onboarding.OnboardingState
import app.pages.Preconditions
import kotlinx.coroutines.launch

class ConsentAction : Action2 {
    val viewModel: OnboardingState
    val host: MainState
    val kind: Int

    constructor(
        viewModel: OnboardingState,
        host: MainState,
        kind: Int,
    ) {
        this.kind = kind
        this.viewModel = viewModel
        this.host = host
    }

    constructor(
        host: MainState,
        viewModel: OnboardingState,
    ) {
        // The two-argument constructor fixes kind at 2, so its instances always take the page-type
        // branch in invoke.
        kind = 2
        this.host = host
        this.viewModel = viewModel
    }

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // launch only schedules onPageBack, so invoke returns Unit before the back
                // navigation runs or completes.
                viewModel.scope.launch {
                    viewModel.onPageBack(host)
                }
                return Unit
            }

            1 -> {
                viewModel.scope.launch {
                    viewModel.onPageBack(host)
                }
                return Unit
            }

            else -> {
                // Maps the onboarding step currently shown to the page type reported to the host.
                val state = viewModel.currentProvider.value
                val pageType = if (state is LazyListIterable) {
                    PageType.HOW_IT_WORKS
                } else if (state is SourceLists) {
                    PageType.BEST_RESULTS
                } else if (state is ConsentPageState) {
                    PageType.CONSENT
                } else {
                    // A step of any other type throws before setPageType, so the host is left
                    // unchanged.
                    throw CodedException(false)
                }
                Preconditions.setPageType(
                    host,
                    pageType
                )
                return Unit
            }
        }
    }
}
