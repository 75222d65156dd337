package app.ui.model

/**
 * The operator of a condition (the Condition subclasses' condition).
 */
interface ConditionOperator
