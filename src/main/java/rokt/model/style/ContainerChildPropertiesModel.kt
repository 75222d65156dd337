/*
 * Per-child layout hints; every field is nullable, so any of them may be left unset.
 */
package rokt.model.style

data class ContainerChildPropertiesModel(
    val weight: Float?,
    val order: Int?,
    val horizontalAlignSelf: ArrangementType?,
    val verticalAlignSelf: VerticalAlignment?
)
