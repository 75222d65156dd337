/*
 * Renders one leg cell for each lazy-list index, choosing the cell style by where its position
 * falls against the row count. The position adds the page's first index minus one to the list
 * index, and the row count is itemCount divided by columns, rounded up. Every branch calls
 * ComposeUtils.legCell with the same flags and differs only in style and group key.
 */
package app.animation

import app.model.LegPage
import app.ui.model.ResponsiveState
import app.onboarding.ComposeUtils

import java.util.ArrayList

import kotlin.math.ceil

class LegRowItems(
    private val legs: LegPage,
    private val config: ResponsiveState,
    private val columns: Int,
    private val color: Long,
    private val items: ArrayList<*>,
    private val onSelect: (Any?) -> Unit,
    private val selectedIndex: Int,
    private val modifierFlags: Int
) : (D.b_2, Int, W.m_2, Int) -> Unit {

    override fun invoke(scope: D.b_2, index: Int, composer: W.m_2, changed: Int) {
        var dirty = changed
        // If the caller left the 0x70 bits unset, the composer's d(index) result is recorded as 32
        // when true and 16 when false.
        if ((dirty and 0x70) == 0) {
            dirty = dirty or (if ((composer as W.q).d(index)) 32 else 16)
        }

        // With the masked bits equal to 144 and y() true, L() is called and no cell is emitted.
        if ((dirty and 0x2d1) == 144 && (composer as W.q).y()) {
            (composer as W.q).L()
        } else {
            val position = legs.firstIndex - 1 + index
            val columnCount = columns.toDouble()
            // Example: itemCount 7 and columns 3 give rowCount 3. Positions 0 to 2 use innerStyle,
            // position 3 uses lastStyle, and 4 or more use defaultStyle, each falling back along
            // the elvis chain when a style is null.
            val rowCount = ceil(config.itemCount.toDouble() / columnCount)
            val defaultStyle = legs.defaultStyle
            val innerStyle = legs.innerStyle

            // Rows before the last one use the inner style, the last row prefers its own style
            if (position.toDouble() < rowCount) {
                val composerImpl = composer as W.q
                composerImpl.S(2067537704)
                val style = innerStyle ?: defaultStyle
                val shifted = modifierFlags shl 6
                ComposeUtils.legCell(
                    style, color, items, position, config, onSelect, selectedIndex, null, composerImpl,
                    (modifierFlags and 0x70) or 0x8208 or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000)
                )
                composerImpl.p(false)
            } else if (position == ceil(config.itemCount.toDouble() / columnCount).toInt()) {
                val composerImpl = composer as W.q
                composerImpl.S(2067538388)
                val style = legs.lastStyle ?: innerStyle ?: defaultStyle
                val shifted = modifierFlags shl 6
                ComposeUtils.legCell(
                    style, color, items, position, config, onSelect, selectedIndex, null, composerImpl,
                    (modifierFlags and 0x70) or 0x8208 or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000)
                )
                composerImpl.p(false)
            } else {
                val composerImpl = composer as W.q
                composerImpl.S(2067539051)
                val shifted = modifierFlags shl 6
                ComposeUtils.legCell(
                    defaultStyle, color, items, position, config, onSelect, selectedIndex, null, composerImpl,
                    (modifierFlags and 0x70) or 0x8208 or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000)
                )
                composerImpl.p(false)
            }
        }
    }
}
