/*
 * A condition variant that pairs an integer condition code with input and value strings.
 */
package rokt.model.style

class ConditionWithInputValue(
    val condition: Int,
    val input: String,
    val value: String
) : ConditionBase()
