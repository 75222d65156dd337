/*
 * Holds one styling value per interaction state; only default is required, and every other state
 * defaults to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicStateStylingBlock<T> constructor(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(e: Enum<*>) : this(e as T)
}

typealias GenericWrapper<T> = BasicStateStylingBlock<T>
