/*
 * Runs one of two deferred actions as a no-argument function, chosen by the integer kind fixed at
 * construction. Kind 0 reads source as a LinksViewModel and target as ButtonSettings and applies
 * that button's choice on the first layer. Any other kind reads source as a ScatterSet and target
 * as u_2 and passes each element to x. The casts run only inside invoke, so the caller must pair
 * each kind with matching objects.
 */
package consent.ui

import W.u_2

import androidx.collection.ScatterSet

import common.inspect

import app.links.state.LinksViewModel

import layer.ExtraHolder

import settings.ButtonSettings
import settings.ButtonType

internal class ConsentActionRunner(
    private val kind: Int,
    private val source: Any,
    private val target: Any,
) : () -> Unit {

    // Kind 0 submits the choice of a first-layer button; any other kind hands every set element to the target.
    override fun invoke() {
        when (kind) {
            0 -> invokeSubmitAction(
                viewModel = source as LinksViewModel,
                action = (target as ButtonSettings).type,
            )

            else -> invokeSetDecisionsForServices(
                decisions = source as ScatterSet<*>,
                viewModel = target as u_2,
            )
        }
    }

    /**
     * Every button type except DUMMY builds its decisions through linkFactory with FIRST_LAYER and
     * passes inspect(decisions) to dismissFirstLayer. DUMMY only reports a link click with null
     * and never calls dismissFirstLayer.
     */
    private fun invokeSubmitAction(viewModel: LinksViewModel, action: ButtonType) {
        when (action) {
            ButtonType.DECIDE_AS_PREFERENCE -> {
                // Only an explicit true accepts all. For example, a consent of null or false takes
                // the denyAll branch.
                val decisions = if (viewModel.consent == true) {
                    viewModel.linkFactory.acceptAll(ExtraHolder.FIRST_LAYER)
                } else {
                    viewModel.linkFactory.denyAll(ExtraHolder.FIRST_LAYER)
                }
                viewModel.commandQueue.dismissFirstLayer(inspect(decisions))
            }

            ButtonType.DENY_ALL -> {
                val decisions = viewModel.linkFactory.denyAll(ExtraHolder.FIRST_LAYER)
                viewModel.commandQueue.dismissFirstLayer(inspect(decisions))
            }

            ButtonType.ACCEPT_ALL -> {
                val decisions = viewModel.linkFactory.acceptAll(ExtraHolder.FIRST_LAYER)
                viewModel.commandQueue.dismissFirstLayer(inspect(decisions))
            }

            // The per-service choices come from toggleMediator.collectDecisions and are saved as
            // one first-layer decision.
            ButtonType.CHECKED_DECISION -> {
                val decisions = viewModel.linkFactory.saveDecisions(
                    type = ExtraHolder.FIRST_LAYER,
                    serviceDecisions = viewModel.toggleMediator.collectDecisions(),
                )
                viewModel.commandQueue.dismissFirstLayer(inspect(decisions))
            }

            ButtonType.DUMMY -> {
                viewModel.reportLinkClick(null)
            }
        }
    }

    /**
     * ScatterSet has no defined iteration order, so x sees the elements in no particular order; an
     * empty set makes no calls.
     */
    private fun invokeSetDecisionsForServices(
        decisions: ScatterSet<*>,
        viewModel: u_2,
    ) {
        decisions.forEach { service ->
            viewModel.x(service)
        }
    }
}
