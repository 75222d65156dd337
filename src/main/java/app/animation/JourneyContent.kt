/*
 * Renders a progress-control model in one of two modes, chosen by which constructor built the
 * instance. In mode 0, a model with a control is wrapped in a box painted with the model's
 * background. Inside that box the control goes through UiModelRenderer and then ProgressControls,
 * and a model with no control goes to ProgressControls alone. Mode 1 forwards straight to
 * ProgressControls with a different argument order. All state is set once in a constructor and
 * only read afterwards.
 */
package app.animation

import app.ui.model.ProgressControlUiModel
import app.ui.model.ResponsiveState
import app.progress.ProgressControls

class JourneyContent : (W.m_2, Int) -> Unit {
    /**
     * Set to 1 by the first constructor and 0 by the second; any value other than 0 takes the else
     * branch of invoke.
     */
    val mode: Int
    val model: ProgressControlUiModel
    val index: Int
    val flags: Int
    val content: e0.b_2
    val color: Long
    val config: ResponsiveState
    val onClick: (Any?) -> Unit
    val modifier: i0.o_2
    val changedBits: Int

    constructor(
        model: ProgressControlUiModel,
        index: Int,
        flags: Int,
        content: e0.b_2,
        color: Long,
        config: ResponsiveState,
        onClick: (Any?) -> Unit,
        modifier: i0.o_2,
        changedBits: Int
    ) {
        this.mode = 1
        this.model = model
        this.index = index
        this.flags = flags
        this.content = content
        this.color = color
        this.config = config
        this.onClick = onClick
        this.modifier = modifier
        this.changedBits = changedBits
    }

    /**
     * Takes the same values as the first constructor in another order and selects mode 0.
     */
    constructor(
        model: ProgressControlUiModel,
        modifier: i0.o_2,
        index: Int,
        color: Long,
        config: ResponsiveState,
        onClick: (Any?) -> Unit,
        flags: Int,
        changedBits: Int,
        content: e0.b_2
    ) {
        this.mode = 0
        this.model = model
        this.modifier = modifier
        this.index = index
        this.color = color
        this.config = config
        this.onClick = onClick
        this.flags = flags
        this.changedBits = changedBits
        this.content = content
    }

    override fun invoke(composer: W.m_2, changed: Int) {
        when (this.mode) {
            0 -> {
                // When the masked changed bits equal 2 and y() reports true, L() is called and
                // nothing is rendered on this pass.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as W.q
                    if (composerImpl.y()) {
                        composerImpl.L()
                        return
                    }
                }
                val control = model.control
                val composerImpl = composer as W.q
                composerImpl.S(1523804622)
                // A null control skips the box entirely, and rendered stays null so the fallback
                // render below runs instead.
                val rendered: Unit? = if (control == null) {
                    null
                } else {
                    // Box with the model's background, emitted inline around the control
                    val background = androidx.compose.foundation.a_2.b(i0.l_2.a, model.backgroundColor.a, p0.O_2.a)
                    val measurePolicy = C.t_2.e(i0.b_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.d(composerImpl, background)
                    val factory = H0.j.b
                    composerImpl.V()
                    // When O is set, a node is created from the factory; otherwise e0() is called
                    // instead.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.e0()
                    }
                    W.d_2.N(H0.j.f, composerImpl, measurePolicy)
                    W.d_2.N(H0.j.e, composerImpl, localMap)
                    val setKeyHash = H0.j.g
                    // The key hash is written only when O is set or H() no longer equals the
                    // compositeKeyHash read before the node was started.
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        v.a_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    W.d_2.N(H0.j.d, composerImpl, materialized)
                    // Only the control gets the caller's modifier chained with another one through
                    // e. ProgressControls receives the modifier unchanged, and renderUiModel gets
                    // a null header and content.
                    val controlModifier = modifier.e(androidx.compose.foundation.layout.b_2.a.b())
                    // Both shifted copies feed the control's flag argument, and shiftedRight also
                    // feeds the ProgressControls flags. For example, flags 0x2000 gives
                    // shiftedRight 0x10, which survives the 0x70 mask.
                    val shiftedRight = flags shr 9
                    val shiftedLeft = flags shl 3
                    UiModelRenderer.renderUiModel(
                        control, index, color, config, controlModifier, null, null, onClick, composerImpl,
                        8 or (shiftedRight and 0x70) or (shiftedLeft and 0x380) or 0x1000 or (shiftedLeft and 0x1c00) or ((flags shl 12) and 0x1c00000),
                        96
                    )
                    val moved = flags shl 9
                    ProgressControls.render(
                        model, changedBits, index, content, color, config, onClick, modifier, composerImpl,
                        (shiftedRight and 0x1c00) or (8 or (flags and 0xe) or ((flags shr 6) and 0x380)) or (moved and 0xe000) or 0x40000 or (moved and 0x70000) or (moved and 0x380000) or (flags and 0x1c00000)
                    )
                    composerImpl.p(true)
                    Unit
                }
                // Runs on both paths, pairing with the S call above whether or not the box was
                // emitted.
                composerImpl.p(false)
                if (rendered == null) {
                    val moved = flags shl 9
                    ProgressControls.render(
                        model, changedBits, index, content, color, config, onClick, modifier, composerImpl,
                        8 or (flags and 0xe) or ((flags shr 6) and 0x380) or ((flags shr 9) and 0x1c00) or (moved and 0xe000) or 0x40000 or (moved and 0x70000) or (moved and 0x380000) or (flags and 0x1c00000)
                    )
                }
            }
            else -> {
                // Mode 1 passes index and flags in the second and third slots and folds
                // changedBits or 1 through W.d_2.R; the incoming changed value is ignored.
                ProgressControls.render(model, index, flags, content, color, config, onClick, modifier, composer, W.d_2.R(changedBits or 1))
            }
        }
    }
}
