package app.animation

import androidx.compose.ui.unit.DpSize
import rokt.model.style.ButtonElement
import rokt.model.style.ConditionWithInputValue
import rokt.model.style.ConditionWithKey
import rokt.model.style.ConditionWithValue
import rokt.model.style.ConditionalFlag
import rokt.model.style.ConditionalState
import rokt.model.style.ConditionalValue
import rokt.model.style.TextElement

/**
 * The visibility check of when nodes and style transitions: every condition must hold. Conditions
 * are the layout model's (the UI model carries them as its Condition), their codes as the mapping
 * writes them (Is 1, IsNot 2, IsBelow 3, IsAbove 4; Exists 1, NotExists 2).
 */
object Preconditions {

    fun isVisible(
        predicates: List<*>,
        windowSize: DpSize,
        index: Int,
        size: Int,
        viewableItems: Int,
        isDarkModeEnabled: Boolean,
        breakpoints: Map<*, *>,
        customState: Map<*, *>,
        variables: Map<*, *>?
    ): Boolean = predicates.all { predicate ->
        when (predicate) {
            is ConditionWithValue -> compare(predicate.condition, index, predicate.value.toInt())
            // The position of the offer among those shown together.
            is ConditionalValue -> predicate.value?.let { compare(predicate.condition, index % viewableItems, it.toInt()) } ?: true
            is ButtonElement -> (variables?.containsKey(predicate.value) == true) == (predicate.condition == 1)
            is ConditionalState -> predicate.enabled == (predicate.condition == 1)
            is ConditionalFlag -> (isDarkModeEnabled == predicate.enabled) == (predicate.condition == 1)
            is TextElement -> (currentBreakpoint(breakpoints, windowSize) == predicate.value) == (predicate.condition == 1)
            is ConditionWithKey -> compare(predicate.condition, customState[predicate.key] as? Int ?: 0, predicate.index)
            is ConditionWithInputValue -> (predicate.input == predicate.value) == (predicate.condition == 1)
            else -> true
        }
    }

    private fun compare(condition: Int, actual: Int, expected: Int): Boolean = when (condition) {
        1 -> actual == expected
        2 -> actual != expected
        3 -> actual < expected
        4 -> actual > expected
        else -> false
    }

    /** The name of the widest breakpoint whose minimum width the window reaches. */
    private fun currentBreakpoint(breakpoints: Map<*, *>, windowSize: DpSize): String? =
        breakpoints.entries
            .filter { (it.value as Number).toFloat() <= windowSize.width.value }
            .maxByOrNull { (it.value as Number).toFloat() }
            ?.key?.toString()
}
