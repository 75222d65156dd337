/*
 * Keeps a Q built from the factory as the default holder, and through onChanged decides for each
 * update whether an existing W0_2 holder can be kept or must be replaced with one built from an
 * l0_2.
 */
package app.state

import W.H_2
import W.Q
import W.S_2
import W.V0_2
import W.W0_2
import W.d_2
import W.l0_2

abstract class StateFactory(factory: () -> Any?) {
    @JvmField
    val state = Q(factory)

    open val holder: W0_2
        get() = state

    abstract fun prepare(value: Any?): l0_2

    /**
     * Reuses [before] when it can still hold the value of [args], otherwise creates a new holder.
     */
    fun onChanged(args: l0_2, before: W0_2): W0_2 {
        // An H_2 is reused, after args.a() is written into it, whenever args.d is set; a V0_2 is
        // reused only when d is false, b or e is set, and its a equals args.a(); otherwise a new
        // H_2 or V0_2 is built according to d.
        val h = when {
            before is H_2 && args.d -> before.also {
                it.a.value = args.a()
            }
            before is V0_2 && (args.b || args.e != null) && !args.d ->
                if (args.a() == before.a) before else null
            else -> null
        } ?: if (args.d) {
            H_2(
                d_2.G(args.e, args.c ?: S_2.f),
            )
        } else {
            val v = args.a()
            V0_2(v)
        }

        return h
    }
}
