/*
 * Serializable wrapper holding a DataIconModel node, written under the serial name DataIcon.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("DataIcon")
@Serializable
public data class DataIcon2(
  public override val node: DataIconModel<Action2>,
) : ModelBase2()
