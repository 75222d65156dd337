/*
 * Serializable LOCATION_REQUEST action named "locationRequest"; metadata values need contextually
 * registered serializers.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("locationRequest")
data class LocationRequest(
  val id: String,
  val metadata: Map<String, @Contextual Any> = emptyMap(),
  val text: String,
) : Action2(ActionType.LOCATION_REQUEST) {
  /**
   * The id doubles as the title.
   */
  override fun getTitle(): String = id
}
