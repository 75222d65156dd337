package rokt.model.style

/**
 * A condition on whether a creative value exists.
 */
class ButtonElement(val condition: Int, val value: String) : ConditionBase()
