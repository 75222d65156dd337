/*
 * Three baseline positions. The serializer is obtained lazily from
 * ModelSerializers.getFontBaselineAlignmentSerializer when VerticalAlignCompanion first asks, and
 * is reused after that.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum VerticalAlign {
    Super,
    Sub,
    Baseline;

    public static final VerticalAlignCompanion Companion = new VerticalAlignCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getFontBaselineAlignmentSerializer());
}
