/*
 * Holds the arguments for one UiModelRenderer.renderUiModel call and replays them when invoked.
 * The scope and incoming flags are ignored; only the stored changed value shapes the flag
 * argument.
 */
package app.animation

import app.ui.model.PseudoState
import app.ui.model.ResponsiveState
import app.model.SectionUiModel

class AnimatedJourneyContent(
    private val leg: SectionUiModel,
    private val index: Int,
    private val color: Long,
    private val config: ResponsiveState,
    private val modifier: i0.o_2,
    private val header: PseudoState?,
    private val content: (Any?, Any?, Any?, Any?) -> Unit,
    private val onClick: (Any?) -> Unit,
    private val changed: Int
) : (v.p_2, W.m_2, Int) -> Unit {

    override fun invoke(scope: v.p_2, composer: W.m_2, flags: Int) {
        // The flag argument keeps some bit groups of changed in place and shifts others. It always
        // sets 8 and 0x1000, and the final argument is always 0.
        UiModelRenderer.renderUiModel(
            leg,
            index,
            color,
            config,
            modifier,
            header,
            content,
            onClick,
            composer,
            (changed and 0x70) or 8 or (changed and 0x380) or 0x1000 or (changed and 0x1c00) or ((changed shr 9) and 0xe000) or ((changed shl 3) and 0x70000) or (0x380000 and changed) or ((changed shl 6) and 0x1c00000),
            0
        )
    }
}
