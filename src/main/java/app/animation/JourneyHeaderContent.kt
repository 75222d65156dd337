/*
 * Replays a stored HeaderViews.journeyHeader call with the saved header model, layout values and
 * click handler.
 */
package app.animation

import app.header.HeaderViews
import app.model.HeaderUiModel
import app.ui.model.PseudoState
import app.ui.model.ResponsiveState

class JourneyHeaderContent(
    private val journey: HeaderUiModel,
    private val index: Int,
    private val color: Long,
    private val config: ResponsiveState,
    private val header: PseudoState?,
    private val onClick: (Any?) -> Unit,
    private val modifier: i0.o_2,
    private val changed: Int,
    private val changed1: Int,
    private val mode: Int
) : (W.m_2, Int) -> Unit {

    override fun invoke(composer: W.m_2, flags: Int) {
        // Both branches make the identical call, so mode does not change the result. The incoming
        // flags are ignored, and changed is passed as changed or 1 through W.d_2.R.
        when (mode) {
            0 -> {
                HeaderViews.journeyHeader(journey, index, color, config, header, onClick, modifier, composer, W.d_2.R(changed or 1), changed1)
            }
            else -> {
                HeaderViews.journeyHeader(journey, index, color, config, header, onClick, modifier, composer, W.d_2.R(changed or 1), changed1)
            }
        }
    }
}
