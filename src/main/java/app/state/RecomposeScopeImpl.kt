package app.state

import W.D_2
import W.S_2
import W.c_2
import W.m_2
import W.u_2

class RecomposeScopeImpl(owner: u_2?) {

        /**
         * The composition that owns this scope; cleared by [release].
         */
        @JvmField
        var parent: u_2? = owner

        /**
         * Bit flags of this scope; bit 0x20 is changed through [setMarked].
         */
        @JvmField
        var flags = 0

        @JvmField
        var anchor: c_2? = null

        @JvmField
        var block: ((m_2, Int) -> Unit)? = null

        @JvmField
        var order = 0

        @JvmField
        var observations: t.v_2? = null

        @JvmField
        var derived: t.y_2? = null

        /**
         * True while the scope has an owner and its anchor reports itself valid.
         */
        val isValid: Boolean
            get() = parent != null && (anchor?.a() ?: false)

        /**
         * Passes [pSnapshotChanges] to the owner for this scope; yields 1 when there is no owner
         * or the owner returns 0.
         */
        fun ownerPriority(pSnapshotChanges: Any?): Int {
            val owner = parent
            if (owner != null) {
                // The owner receives this scope together with the changes.
                val result = owner.p(this, pSnapshotChanges)
                if (result != 0) {
                    return result
                }
            }
            return 1
        }

        /**
         * Release the recompose scope from its owning composition.
         */
        fun release() {
            // The owner's o flag is set before the link is dropped; a second call leaves the owner
            // untouched because parent is then null.
            parent?.let { it.o = true }
            parent = null
            observations = null
            derived = null
        }

        fun setMarked(value: Boolean) {
            if (value) {
                flags = flags or 0x20
            } else {
                // The inverted mask clears only bit 0x20 and keeps the other flags.
                flags = flags and 0x20.inv()
            }
        }

        companion object {
            /**
             * Returns true if the current value of the derived state is not equivalent to the one
             * recorded in [values].
             */
            @JvmStatic
            fun isStale(state: D_2?, values: t.y_2): Boolean {
                // The cast throws on a null state, so callers must pass a non-null D_2.
                val derivedState = state as D_2
                // With no policy on the state, S_2.f decides equivalence between the current value
                // and the one recorded in values.
                val policy = derivedState.c ?: S_2.f
                return !policy.a(derivedState.A().f, values.e(derivedState))
            }
        }
    }
