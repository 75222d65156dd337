/*
 * A plain-string UiState whose toString prints it as Value(text=…).
 */
package app.ui.model

data class TextValue(val text: String) : UiState {
    override fun toString(): String = "Value(text=$text)"
}
