/*
 * A ModelBase variant tagged "BasicText" that wraps a text model using Action.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BasicText")
data class BasicText5(
    override val node: BasicTextModel<Action>,
) : ModelBase()
