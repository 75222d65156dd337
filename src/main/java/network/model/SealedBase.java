/*
 * Declares an abstract serializable base implementing SchemaNode, with an ElementSerializers
 * companion and a serializer from ModelSerializers built on the first read of serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class SealedBase implements SchemaNode {
    public static final ElementSerializers Companion = new ElementSerializers();
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getAccessibilityGroupedModelSerializer()
    );
}
