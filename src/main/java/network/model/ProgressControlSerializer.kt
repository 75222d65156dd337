/*
 * Wraps a ProgressControlModel as a ColumnNode subtype, carrying the serial name ProgressControl.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ProgressControl")
public data class ProgressControl(
    override val node: ProgressControlModel<ElementSource, ElementSource2>,
) : ColumnNode()
