/*
 * Sets alertState to true when any section of the journey has a disrupted leg at the selected
 * position. Each section is split through UiModelRenderer.splitSections, and each model's entries
 * become a LegUiModel list, which is null when entries is null.
 */
package app.animation

import app.error.CodedException
import app.model.JourneyUiModel
import app.model.LegStatuses
import app.model.LegUiModel
import app.model.PrimarySection
import app.ui.model.ResponsiveState
import app.model.SecondarySection

import kotlinx.coroutines.CoroutineScope

class ServiceDisruptionCheck(
    private val journey: JourneyUiModel,
    private val columns: Int,
    private val color: Long,
    private val config: ResponsiveState,
    private val selectedIndex: Int,
    private val alertState: W.X_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (section in journey.sections) {
            val models = UiModelRenderer.splitSections(section, columns, color, config)

            val legLists = models.map { model ->
                if (model is PrimarySection) {
                    model.entries?.map { it.leg as LegUiModel }
                } else {
                    // Any model that is neither PrimarySection nor SecondarySection throws
                    // CodedException(false) and ends the whole scan.
                    if (model !is SecondarySection) {
                        throw CodedException(false)
                    }
                    model.entries?.map { it.leg as LegUiModel }
                }
            }

            for (list in legLists) {
                val last = (list?.size ?: 0) - 1
                var selected = this.selectedIndex
                // An out-of-range index clamps to the last entry when journey options exist, else
                // to 0. For example, size 3 with selectedIndex 5 gives 2 or 0.
                if (selected > last) {
                    selected = if (!journey.options.isNullOrEmpty()) {
                        (list?.size ?: 0) - 1
                    } else {
                        0
                    }
                }
                // A disrupted leg at the selected position raises the alert
                if (list?.getOrNull(selected)?.status == LegStatuses.DISRUPTED) {
                    alertState.value = true
                    // The break leaves only this section's lists; later sections are still
                    // scanned, and alertState is never reset to false here.
                    break
                }
            }
        }
    }
}
