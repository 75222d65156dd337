package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticBoolean")
public data class StaticBoolean(val predicate: StaticBooleanPredicate) : StyleNode()
