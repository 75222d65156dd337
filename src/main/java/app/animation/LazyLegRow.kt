/*
 * Declares a lazy list of leg rows whose item content is built by LegRowItems.
 */
package app.animation

import app.model.LegPage
import app.ui.model.ResponsiveState

import java.util.ArrayList

class LazyLegRow(
    private val itemCount: Int,
    private val legs: LegPage,
    private val config: ResponsiveState,
    private val columns: Int,
    private val color: Long,
    private val items: ArrayList<*>,
    private val onSelect: (Any?) -> Unit,
    private val flags: Int,
    private val changedBits: Int
) : (D.x_2) -> Unit {

    override fun invoke(scope: D.x_2) {
        // Items before firstIndex - 1 are left out. With itemCount 10 and firstIndex 3, offset is
        // 2 and count is 8, and LegRowItems maps indices 0..7 back to positions 2..9.
        val offset = legs.firstIndex - 1
        val count = itemCount - offset

        val itemContent = e0.b_2(LegRowItems(legs, config, columns, color, items, onSelect, flags, changedBits), true, -727141166)

        (scope as D.j).o(count, null, D.t_2.e, itemContent)
    }
}
