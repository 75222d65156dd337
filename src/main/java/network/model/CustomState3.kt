/*
 * Defines the CustomState node, encoded by CustomStateSerializer2. The serializer's constructor
 * ignores the seen mask and throws MissingFieldException("predicate", "CustomState") when the
 * decoded predicate is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CustomState")
@Serializable(with = CustomStateSerializer2::class)
data class CustomState3(override val predicate: CustomStatePredicate): LayoutNode2() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, predicate: CustomStatePredicate?) : this(predicate ?: throw MissingFieldException("predicate", "CustomState"))
}
