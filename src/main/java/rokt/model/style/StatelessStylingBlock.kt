/*
 * Wraps one styling value of any type as a Property.
 */
package rokt.model.style

data class StatelessStylingBlock<T>(
    val default: T
) : Property
