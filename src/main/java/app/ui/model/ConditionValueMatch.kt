/*
 * Has the same fields as ConditionValueCheck, so only the class type tells these two variants
 * apart.
 */
package app.ui.model

class ConditionValueMatch(
    val condition: ConditionOperator,
    val value: String
) : Condition()
