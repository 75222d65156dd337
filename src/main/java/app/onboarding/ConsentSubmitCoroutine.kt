package app.onboarding

import app.analytics.EventLogger
import app.bindings.ConsentState
import app.bindings.LazyListIterable
import app.consent.ui.SwitchingFunction
import app.consent.ConsentEntry
import app.entities.EventEntity
import app.events2.OnboardingStep
import app.events2.PageType
import app.actions.MainState
import app.actions.StateHelpers
import app.payload.ConsentPayload
import app.reset.ResetAction
import app.session.ResetState
import java.util.ArrayList

/**
 * called to move to the next onboarding page, or to submit consent selections after the last one
 */
suspend fun ConsentSubmitCoroutine(
    request: OnboardingState,
    state: MainState,
    access: ConsentPayload
) {
    val currentPager = request.dataStore
    val currentPage = currentPager.o()
    val nextPage = currentPage + 1
    val lastPage = currentPage - 1
    // need to get the next provider for the nav
    val next = zi.q.e0(lastPage.coerceAtLeast(0), request.pageProviders) as ConsentState?
    // then check to see if we can exit this function, jump to next screen
    if (next != null) {
        // A LazyListIterable provider is replaced only when the stored page is 2.
        val isAtStart = currentPager.o() == 2
        val providerState = request.currentProvider
        if (providerState.value !is LazyListIterable || isAtStart) {
            providerState.value = next
        }
        // The page index advances even when the provider was left unchanged.
        G.J_2.g(currentPager, nextPage)
        return
    }

    // complete onboarding & save
    val reset = state.resetState.value as ResetState
    val event = state.entryBuffer

    event.insertEvent(
        EventEntity()
    )
    // create log entries and push event
    val entries = ArrayList<ConsentEntry>(request.consentMap.size)
    for ((id, active) in request.consentMap) {
        entries.add(ConsentEntry(id, active))
    }

    // log final consent state
    EventLogger.logEvent(
        state,
        OnboardingStep.CONSENT_GIVEN,
        PageType.CONSENT,
        reset.id,
        entries
    )

    // get user consent selection & pass back
    val clientConfig = access.clientConfig
    // Without a client config, the selections are logged but not handed back.
    if (clientConfig != null) {
        (clientConfig.onConsentSubmit as SwitchingFunction).invoke(entries)
    }

    // send onboardingFinished event
    EventLogger.logEvent(
        state,
        OnboardingStep.ONBOARDING_FINISHED,
        PageType.CONSENT,
        reset.id,
        null
    )

    // drop the current back-stack entry and navigate on
    val backStack = state.backStack
    // The guard lets an empty back stack still navigate on instead of failing at pop.
    if (!backStack.isEmpty()) {
        backStack.pop()
    }
    StateHelpers.navigateTo(state, ResetAction)
}
