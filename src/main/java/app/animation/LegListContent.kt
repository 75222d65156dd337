/*
 * Replays a stored ComposeUtils.legList call with the leg page, color, layout state, click
 * handler, selected index and modifier.
 */
package app.animation

import app.model.LegPage
import app.ui.model.ResponsiveState
import app.onboarding.ComposeUtils

class LegListContent(
    private val legs: LegPage,
    private val color: Long,
    private val config: ResponsiveState,
    private val onClick: (Any?) -> Unit,
    private val selectedIndex: Int,
    private val modifier: i0.o_2,
    private val changedBits: Int,
    private val mode: Int
) : (W.m_2, Int) -> Unit {

    override fun invoke(composer: W.m_2, changed: Int) {
        // Both branches are identical, so mode has no effect. The incoming changed value is
        // ignored in favour of changedBits or 1 passed through W.d_2.R.
        when (mode) {
            0 -> {
                ComposeUtils.legList(legs, color, config, onClick, selectedIndex, modifier, composer, W.d_2.R(changedBits or 1))
            }
            else -> {
                ComposeUtils.legList(legs, color, config, onClick, selectedIndex, modifier, composer, W.d_2.R(changedBits or 1))
            }
        }
    }
}
