package network.model

import kotlinx.serialization.Serializable

/**
 * Every style defaults to null, so an empty object still decodes and any subset of styles can be
 * given.
 */
@Serializable
data class ProgressIndicatorTransitions(val own: ProgressIndicatorStyles? = null,
                                        val indicator: IndicatorStyles? = null,
                                        val activeIndicator: IndicatorStyles? = null,
                                        val seenIndicator: IndicatorStyles? = null) {
    companion object
}
