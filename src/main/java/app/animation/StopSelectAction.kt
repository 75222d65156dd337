/*
 * Turns a stop selection into a navigation event for onResult. PREVIOUS yields
 * NavigateToPreviousOffers(index), and any other direction yields NavigateToNextOffers with index
 * and null.
 */
package app.animation

import app.model.OfferDirection
import app.model.StopUiModel

import app.viewmodel.NavigateToNextOffers
import app.viewmodel.NavigateToPreviousOffers

class StopSelectAction(
    private val route: StopUiModel,
    private val onResult: (Any?) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val isPrevious = route.direction == OfferDirection.PREVIOUS
        if (isPrevious) {
            onResult(NavigateToPreviousOffers(index))
        } else {
            onResult(NavigateToNextOffers(index, null))
        }
    }
}
