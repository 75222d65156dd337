/*
 * Supplier whose result depends on kind: kind 0 returns a new random UUID string on every call,
 * and every other kind returns null.
 */
package app.cache

import java.util.UUID
import kotlin.jvm.internal.Lambda

class UuidFactory(
    private val kind: Int
) : Lambda<Any?>(0),
    () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    /**
     * One shared instance exists for each of the kinds 0, 1 and 2.
     */
    companion object {
        val INSTANCE_RANDOM = UuidFactory(0)
        val INSTANCE_NULL = UuidFactory(1)
        val INSTANCE_EMPTY = UuidFactory(2)
    }

}
