package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.DataIconTransitions")
@Serializable
data class DataIconTransitions(val own: DataIconStyles? = null)
