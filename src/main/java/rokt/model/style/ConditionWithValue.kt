/*
 * A condition variant that carries only an integer code and one string value.
 */
package rokt.model.style

class ConditionWithValue(
    val condition: Int,
    val value: String
) : ConditionBase()
