/*
 * Adapts SavedStateHandle's value check to the SaveCheck interface, so a value counts as savable
 * only when it is non-null and the handle accepts its class.
 */
package app.bundle

import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.internal.FunctionAdapter
import saveable.SaveCheck

class ValueValidator : SaveCheck, FunctionAdapter {
    override fun validateValue(
        value: Any?
    ): Boolean {
        // only instances of the handle's accepted classes can be saved
        return value != null && SavedStateHandle.validateValue(value)
    }

    override fun getFunctionDelegate(): Function<*> = SavedStateHandle.Companion::validateValue

    /**
     * Two adapters are equal when they expose the same delegate, so any two ValueValidator
     * instances are equal, and hashCode uses that same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is SaveCheck && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
