package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This subtype is decoded under the name "CustomState", and predicate overrides a member declared
 * in LayoutNode2.
 */
@SerialName("CustomState")
@Serializable
data class CustomState3(override val predicate: CustomStatePredicate): LayoutNode2()
