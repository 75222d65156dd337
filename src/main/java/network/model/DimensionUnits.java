/*
 * An abstract serializable base whose serializer is built lazily from ModelSerializers on first
 * use.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class DimensionUnits {
    public static final DimensionUnitsCompanion Companion = new DimensionUnitsCompanion();
    /**
     * PUBLICATION mode lets racing threads each build it, but all of them see the first stored
     * value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getDimensionWidthValueSerializer());
}
