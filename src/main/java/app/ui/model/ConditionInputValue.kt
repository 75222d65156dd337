/*
 * Holds a Condition variant pairing an operator with an input string and a value string.
 */
package app.ui.model

class ConditionInputValue(
    val condition: ConditionOperator,
    val input: String,
    val value: String
) : Condition()
