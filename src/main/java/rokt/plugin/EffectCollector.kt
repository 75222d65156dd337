package rokt.plugin

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects the effects of the view model and passes each one to the two handlers.
 */
internal class EffectCollector(
    private val viewModel: RoktPluginViewModel,
    private val effectHandler: (Any?) -> Unit,
    private val effectAction: (Any?) -> Unit
) {

    /**
     * Suspends while the effect flow runs, passing each effect and both handlers to collectEffect.
     */
    suspend operator fun invoke() = viewModel.effect
        .onEach { collectEffect(effectHandler, effectAction, it) }
        .collect()
}
