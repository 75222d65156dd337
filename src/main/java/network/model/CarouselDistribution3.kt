/*
 * Wraps one required CarouselDistributionModel<LayoutNode2> as a BaseElement serialized under the
 * name "CarouselDistribution"; equality, hash and string form depend only on node.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CarouselDistribution") @Serializable class CarouselDistribution3
public constructor(public override val `node`: CarouselDistributionModel<LayoutNode2>) :
		BaseElement() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(bitMask0: Int, node: CarouselDistributionModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "CarouselDistribution"))

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CarouselDistribution3) return false
		if (node != other.node) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is exactly node's hash, so two wrappers that are equal through node also hash
		// alike.
		var result = node.hashCode()
		return result
	}

	override fun toString(): String = """CarouselDistribution(node=${node})"""
}
