/*
 * A TextElement variant that reuses the "BasicText" tag for a text model using Action.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BasicText")
data class BasicTextBody(
    override val node: BasicTextModel<Action>
) : TextElement()
