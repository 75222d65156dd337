package app.onboarding

import app.bindings.ConsentPageState
import app.bindings.ConsentState
import app.bindings.LazyListIterable
import app.bindings.SourceLists
import app.config.ServiceConfig
import kotlinx.coroutines.CoroutineScope

/**
 * reads/holds onboarding/consent flow state
 *
 * this class manages the state progression for the onboarding screens,
 * tracks which consent items selected, and which
 * page (provider) is currently displayed
 */
class OnboardingState(config: ServiceConfig, categories: List<String>, val dataStore: G.e_2, val scope: CoroutineScope) {

    val finishedState = W.d_2.G(false, W.S_2.f)

    /**
     * State object that holds current users consent choices
     *
     * (Keys are consent names
     * and values are bool)
     */
    val consentMap = g0.u_2<String, Boolean>().apply {
        // Every category starts unselected, and duplicate categories collapse into one key.
        val pairs = categories.map { category -> category to false }.toTypedArray()
        putAll(mapOf(*pairs))
    }

    /**
     * Onboarding pages in order
     *
     * used to step between pages
     * ie for when user taps back or next button
     */
    val pageProviders: List<ConsentState> = listOf(
        LazyListIterable(config),
        SourceLists(config),
        ConsentPageState
    )

    /**
     * The currently active ConsentState provider.
     */
    val currentProvider: W.e0_2<ConsentState> = W.d_2.G(
        zi.q.b0(pageProviders),
        W.S_2.f
    )
}
