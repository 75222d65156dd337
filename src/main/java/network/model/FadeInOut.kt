package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type tag matched in input; renaming it changes that tag.
 */
@SerialName("FadeInOut")
@Serializable
data class FadeInOut(val settings: FadeInOutTransitionSettings) : StorageCategory()
