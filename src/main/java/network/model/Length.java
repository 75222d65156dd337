/*
 * Abstract base extended by FitLength, FixedLength and PercentageLength. Its serializer comes from
 * ModelSerializers.getDimensionHeightValueSerializer and is built lazily in PUBLICATION mode.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class Length {
    public static final LengthCompanion Companion = new LengthCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getDimensionHeightValueSerializer());
}
