/*
 * A two-valued selection switch: DISABLE or ENABLE.
 */
package app.selection

enum class SelectionMode { DISABLE, ENABLE }
