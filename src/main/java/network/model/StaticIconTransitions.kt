package network.model

import kotlinx.serialization.Serializable

/**
 * The only field is optional, so an empty object decodes with own null.
 */
@Serializable(with = StaticIconTransitionsSerializer::class)
public data class StaticIconTransitions(
    val own: StaticIconStyles? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: StaticIconStyles?) : this(own)

    public companion object
}
