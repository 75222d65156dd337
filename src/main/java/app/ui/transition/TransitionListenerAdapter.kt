package app.ui.transition

import app.actions.Action2

/**
 * Routes only a transition's end to target: a Runnable when kind is KIND_START, otherwise an
 * Action2. Start, pause, resume and cancel do nothing for either kind.
 */
class TransitionListenerAdapter(
    val target: Any,
    val kind: Int,
) : TransitionListener {

    override fun onTransitionStart(transition: GenericWrapperSerializer) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignorePause(transition)
        }
    }

    override fun onTransitionEnd(transition: GenericWrapperSerializer) {
        when (kind) {
            // Both casts throw ClassCastException when target does not match kind.
            KIND_START -> (target as Runnable).run()
            else -> (target as Action2).invoke()
        }
    }

    override fun onTransitionPause(transition: GenericWrapperSerializer) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignoreResume(transition)
        }
    }

    override fun onTransitionResume(transition: GenericWrapperSerializer) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignoreResume(transition)
        }
    }

    override fun onTransitionCancel(transition: GenericWrapperSerializer) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignoreCancel(transition)
        }
    }

    private fun ignoreStart(transition: GenericWrapperSerializer) = Unit

    private fun ignorePause(transition: GenericWrapperSerializer) = Unit

    private fun ignoreResume(transition: GenericWrapperSerializer) = Unit

    private fun ignoreCancel(transition: GenericWrapperSerializer) = Unit

    private companion object {
        const val KIND_START = 0
    }
}
