/*
 * Wraps a single style value that has no per-state variants.
 */
package app.ui.model

data class StatelessStyleUiModel<T>(
    val default: T
)
