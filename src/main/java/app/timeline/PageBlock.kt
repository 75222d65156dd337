package app.timeline

import rokt.model.style.ConditionBase

/**
 * A transition: the conditions that trigger it, its duration and the style it leads to.
 */
data class PageBlock(
    val trigger: List<ConditionBase>,
    val duration: Int,
    val value: Any?,
)
