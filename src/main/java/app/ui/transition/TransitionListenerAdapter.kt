/*
 * Lets a single listener class serve either a Runnable or a Kotlin function as the transition-end
 * callback by storing target untyped. Every callback branches on kind the same way, so kind only
 * matters in onTransitionEnd.
 */
package app.ui.transition

import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener

/**
 * Routes only a transition's end to target: a Runnable when kind is KIND_START, otherwise a
 * function (`() -> Any?`). Start, pause, resume and cancel do nothing for either kind.
 */
class TransitionListenerAdapter(
    val target: Any,
    val kind: Int,
) : TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignorePause(transition)
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (kind) {
            // target is cast at call time, so a kind that does not match the target's type throws
            // ClassCastException when the transition ends, not when the adapter is built.
            KIND_START -> (target as Runnable).run()
            else -> (target as Function0<*>).invoke()
        }
    }

    override fun onTransitionPause(transition: Transition) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignoreResume(transition)
        }
    }

    override fun onTransitionResume(transition: Transition) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignoreResume(transition)
        }
    }

    override fun onTransitionCancel(transition: Transition) {
        when (kind) {
            KIND_START -> ignoreStart(transition)
            else -> ignoreCancel(transition)
        }
    }

    /**
     * Every ignore helper returns Unit without touching transition, so which helper a branch calls
     * has no effect.
     */
    private fun ignoreStart(transition: Transition) = Unit

    private fun ignorePause(transition: Transition) = Unit

    private fun ignoreResume(transition: Transition) = Unit

    private fun ignoreCancel(transition: Transition) = Unit

    private companion object {
        /**
         * Only 0 selects the Runnable path; every other value, not just 1, selects the function
         * path.
         */
        const val KIND_START = 0
    }
}
