package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "Progression" is the type name in encoded LayoutNode2 data, not the class name Progression2.
 */
@Serializable
@SerialName("Progression")
data class Progression2(
		override val predicate: ProgressionPredicate
) : LayoutNode2()
