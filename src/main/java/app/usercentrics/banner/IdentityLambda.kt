/*
 * Function object that returns its WaitTimeHolder argument unchanged; the companion holds one
 * shared instance of arity 1.
 */
package app.usercentrics.banner

import kotlin.jvm.internal.Lambda

public class IdentityLambda(arity: Int) : Lambda<WaitTimeHolder>(arity), Function1<WaitTimeHolder, WaitTimeHolder> {
    override fun invoke(p1: WaitTimeHolder): WaitTimeHolder = p1

    public companion object {
        public val instance: IdentityLambda = IdentityLambda(1)
    }
}
