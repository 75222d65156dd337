/*
 * Declares the "BasicText" element, which wraps one BasicTextModel and uses BasicTextSerializer5;
 * the mask-taking constructor ignores the mask and throws MissingFieldException when node is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BasicTextSerializer5::class)
@SerialName("BasicText")
data class BasicTextNode2(override val node: BasicTextModel<LayoutNode2>) : BaseElement() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen: Int, node: BasicTextModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "BasicText"))
}
