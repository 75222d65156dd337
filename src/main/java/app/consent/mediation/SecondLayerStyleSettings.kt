/*
 * Nullable second-layer options for button layout and close-button visibility.
 */
package app.consent.mediation

data class SecondLayerStyleSettings(

    val buttonLayout: ButtonLayout?,

    val showCloseButton: Boolean?,
)
