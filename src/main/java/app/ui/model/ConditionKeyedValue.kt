/*
 * Holds a Condition variant pairing an operator with an integer count and a key string.
 */
package app.ui.model

class ConditionKeyedValue(
    val condition: ConditionOperator,
    val count: Int,
    val key: String
) : Condition()
