package app.onboarding

import app.bindings.ConsentState
import app.bindings.LazyListIterable
import app.actions.MainState
import app.actions.StateHelpers

suspend fun PageBackCoroutine(request: OnboardingState, state: MainState) {
    val currentPage = request.dataStore.o()
    val nextPage = currentPage - 1
    val currentDataStore = request.dataStore
    // page 0 has no earlier page to go back to
    val isAtStart = currentDataStore.o() == 0
    // The current page minus 3 is floored at 0, so pages 0 through 3 all look up the first
    // provider.
    val offsetIndex = currentPage - 3
    // provider for the page we are moving back to
    val previous = zi.q.e0(offsetIndex.coerceAtLeast(0), request.pageProviders) as ConsentState?
    if (previous != null && !isAtStart) {
        val providerState = request.currentProvider
        // A LazyListIterable provider is never replaced when going back.
        if (providerState.value !is LazyListIterable) {
            providerState.value = previous
        }
        G.J_2.g(currentDataStore, nextPage)
        return
    }
    // If there is no previous page to go back to, pop the current screen
    StateHelpers.popScreen(state)
}
