package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under the name "BasicText" by the custom BasicTextSerializer4.
 */
@Serializable(with = BasicTextSerializer4::class)
@SerialName("BasicText")
data class BasicText3(
    override val node: BasicTextModel<Action2>
) : NodeBase(){
    companion object {
        fun serializer() = BasicTextSerializer4
    }

    /**
     * Reports the serial name rather than the class name.
     */
    override fun toString(): String = "BasicText(node=$node)"
}
