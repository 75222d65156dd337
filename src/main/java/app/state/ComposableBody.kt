package app.state

import kotlin.jvm.internal.Lambda

class ComposableBody(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Both kinds run the same steps: only when bits 0-1 of flags equal 2 and impl.skipping is true
        // is impl.skipToGroupEnd() called; otherwise nothing happens.
        when (kind) {
            0 -> {
                if ((flags and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
            }
            else -> {
                if ((flags and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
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
