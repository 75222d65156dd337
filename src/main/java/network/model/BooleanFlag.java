/*
 * Two-valued serializable enum; in PUBLICATION mode concurrent first reads of serializerLazy may
 * each run the factory, yet all receive one stored serializer.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum BooleanFlag {
    IsTrue,
    IsFalse;

    public static final BooleanFlagCompanion Companion = new BooleanFlagCompanion();
    // Serializer created once on first use.
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getBooleanFlagSerializer());
}
