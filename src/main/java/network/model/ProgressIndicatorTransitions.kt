/*
 * Holds four optional style groups, each defaulting to null, with encoding handled by
 * ProgressIndicatorTransitionsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * The named serializer is used instead of one generated by the plugin.
 */
@Serializable(with = ProgressIndicatorTransitionsSerializer::class)
data class ProgressIndicatorTransitions(val own: ProgressIndicatorStyles? = null,
                                        val indicator: IndicatorStyles? = null,
                                        val activeIndicator: IndicatorStyles? = null,
                                        val seenIndicator: IndicatorStyles? = null) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: ProgressIndicatorStyles?, indicator: IndicatorStyles?, activeIndicator: IndicatorStyles?, seenIndicator: IndicatorStyles?) : this(own, indicator, activeIndicator, seenIndicator)

    companion object
}
