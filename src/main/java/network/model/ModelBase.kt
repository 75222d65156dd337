@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
public sealed class ModelBase : SchemaNode {
  public companion object {
    /**
     * Built on first use. PUBLICATION lets racing threads compute it, but only one result is kept.
     */
    internal val serializerLazy: Lazy<KSerializer<ModelBase>> = lazy(LazyThreadSafetyMode.PUBLICATION) { ModelSerializers.modalChildrenSerializer }

    // The base class has no properties of its own to write.
    internal fun write(self: ModelBase, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    }
  }
}
