/*
 * Schedules itself on the ConsentRepository's scheduler, wrapped in UiState with the value 28,
 * whenever invoked.
 */
package billing

import app.consent.ui.UiState
import app.storage.SessionTimestampStore
import settings.ConsentRepository

class BillingStarter(
    val billingService: SessionTimestampStore,
    val settingsOrchestrator: ConsentRepository,
) : () -> Unit {
    override fun invoke() {
        settingsOrchestrator.scheduler.schedule(UiState(this, 28))
    }
}
