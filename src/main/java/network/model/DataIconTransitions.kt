/*
 * Holds an icon's optional own styles for a transition, encoded by DataIconTransitionsSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.DataIconTransitions")
@Serializable(with = DataIconTransitionsSerializer::class)
data class DataIconTransitions(val own: DataIconStyles? = null)
