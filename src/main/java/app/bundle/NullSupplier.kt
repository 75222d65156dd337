/*
 * Zero-argument function object whose every call returns null, for use wherever a supplier is
 * expected.
 */
package app.bundle

import kotlin.jvm.internal.Lambda

object NullSupplier : Lambda<Any?>(0),
    () -> Any? {
    override operator fun invoke(): Any? = null
}
