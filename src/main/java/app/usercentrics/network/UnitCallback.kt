/*
 * One-argument callback whose invoke only casts its argument and returns Unit: kind 0 casts it to
 * RestResponse, any other kind to Throwable, so a non-null argument of another type throws
 * ClassCastException.
 */
package app.usercentrics.network

import kotlin.jvm.internal.Lambda
import rest.RestResponse

public class UnitCallback(
    arity: Int,
    public val kind: Int,
) : Lambda<Unit>(arity), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> p1 as RestResponse
            else -> p1 as Throwable
        }
    }

    public companion object {
        public val resultHandler: UnitCallback = UnitCallback(1, 0)

        public val errorHandler: UnitCallback = UnitCallback(1, 1)
    }
}
