package rokt.model.style

import app.ui.model.Condition

/**
 * A condition of a when node or a transition, mapped from the schema's predicates; the UI model
 * carries it as its Condition.
 */
abstract class ConditionBase : Condition()
