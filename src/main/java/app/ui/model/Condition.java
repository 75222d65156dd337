package app.ui.model;

/**
 * Base type with no state. BoolCondition, StringCondition and FlagCondition all keep Object
 * identity equality.
 */
public abstract class Condition {
    // Subclasses represent specific state conditions
}
