package rokt.model.style

/**
 * A condition of a when node or a transition, mapped from the schema's predicates.
 */
abstract class ConditionBase
