/*
 * Four task kinds; ordinals follow declaration order, with ACTION as 0.
 */
package app.state3;

public enum TaskType {
    ACTION,
    RESOURCE,
    ERROR,
    LONG_TASK
}
