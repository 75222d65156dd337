/*
 * Overrides StyleNode's predicate with a ButtonSpec and serializes through CreativeCopySerializer
 * under the serial name CreativeCopy.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CreativeCopy")
@Serializable(with = CreativeCopySerializer::class)
data class CreativeCopy(
    override val predicate: ButtonSpec
) : StyleNode()
