package rokt.model.style

/**
 * A condition on the current breakpoint.
 */
class TextElement(val condition: Int, val value: String) : ConditionBase()
