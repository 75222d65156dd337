package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum AlignmentSubset {
    /**
     * These names also appear in ItemAlignment, but the two enums' constants are separate types.
     */
    Center,
    FlexStart,
    FlexEnd;

    public static final AlignmentSubsetCompanion Companion = new AlignmentSubsetCompanion();
    // Serializer created once on first use.
    public static final Object serializerLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.flexJustificationSerializer());
}
