/*
 * Holds a Condition variant made of just an operator and one value string.
 */
package app.ui.model

class ConditionValueCheck(
    val condition: ConditionOperator,
    val value: String
) : Condition()
