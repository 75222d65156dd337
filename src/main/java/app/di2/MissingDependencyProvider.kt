/*
 * Acts as a zero-argument function whose kind decides the outcome: kinds 0, 1 and 2 throw
 * IllegalStateException naming what is missing, and any other kind returns null.
 */
package app.di2

import kotlin.jvm.internal.Lambda

internal class MissingDependencyProvider(private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    companion object {
        val fontFamilyStoreMissing = MissingDependencyProvider(0)
        val commonProviderMissing = MissingDependencyProvider(1)
        val pluginIdMissing = MissingDependencyProvider(2)
        /**
         * Kind 3 hits the else branch, so this instance returns null.
         */
        val nullProvider = MissingDependencyProvider(3)
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> throw IllegalStateException("No FontFamilyStore found!")
            1 -> throw IllegalStateException("No common provider found!")
            2 -> throw IllegalStateException("No PluginId found!")
            else -> return null
        }
    }
}
