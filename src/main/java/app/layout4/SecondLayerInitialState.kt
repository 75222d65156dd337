/*
 * Holds nullable starting values for the ccpa toggle and tab index.
 */
package app.layout4

data class SecondLayerInitialState(
    val ccpaToggleValue: Boolean?,
    val tabIndex: Int?,
)
