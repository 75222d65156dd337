package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Because the class is sealed, each subclass decodes polymorphically using its serial name as the
 * type discriminator.
 */
@Serializable
public sealed class WhenPredicate : SchemaPredicate {
    public companion object {
        // The base class has no properties of its own to write.
        @JvmStatic
        public fun writeSelf(self: WhenPredicate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}

public typealias StyleNode = WhenPredicate
