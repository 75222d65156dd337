/*
 * Serializable enum of three alignment choices whose serializer is built lazily from the shared
 * ModelSerializers factory and reached through the Companion instance.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum AlignmentSubset {
    Center,
    FlexStart,
    FlexEnd;

    public static final AlignmentSubsetCompanion Companion = new AlignmentSubsetCompanion();
    // Serializer created once on first use.
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getAlignmentSubsetSerializer());
}
