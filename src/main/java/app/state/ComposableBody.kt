package app.state

import W.m_2
import W.q
import kotlin.jvm.internal.Lambda

class ComposableBody(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, flags: Int) {
        // Both kinds run the same steps: only when bits 0-1 of flags equal 2 and impl.y() is true
        // is impl.L() called; otherwise nothing happens.
        when (kind) {
            0 -> {
                if ((flags and 3) == 2) {
                    val impl = composer as q
                    if (impl.y()) {
                        impl.L()
                    }
                }
            }
            else -> {
                if ((flags and 3) == 2) {
                    val impl = composer as q
                    if (impl.y()) {
                        impl.L()
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val EMPTY_BODY = ComposableBody(2, 0)

        @JvmField
        val EMPTY_BODY_ALT = ComposableBody(2, 1)
    }
}
