package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A location message: its coordinates, and the place's name and address when known. */
@Serializable
@SerialName("location")
data class LocationContent(
    val latitude: Double,
    val longitude: Double,
    val name: String? = null,
    val address: String? = null,
) : CapabilityState(MessageType.LOCATION)
