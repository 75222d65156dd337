package app.onboarding

/**
 * called to switch pages within the onboarding state
 */
suspend fun PageSwitchCoroutine(request: OnboardingState, index: Int) {
    // Only the stored page index changes here, and currentProvider is left as it was.
    G.J_2.g(request.dataStore, index)
}
