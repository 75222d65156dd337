/*
 * Serializable enum of four item alignments, adding Stretch to center, start and end; its
 * serializer comes lazily from ModelSerializers' getFlexItemAlignSerializer.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ItemAlignment {
    Center,
    FlexStart,
    FlexEnd,
    Stretch,;

    public static final ItemAlignmentCompanion Companion = new ItemAlignmentCompanion();
    // Serializer created once on first use.
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getFlexItemAlignSerializer());
}
