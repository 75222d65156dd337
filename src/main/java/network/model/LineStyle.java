/*
 * Two-valued serializable enum; in PUBLICATION mode concurrent first reads of serializerLazy may
 * each run the factory, yet all receive one stored serializer.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum LineStyle {
    Solid,
    Dashed;

    public static final LineStyleCompanion Companion = new LineStyleCompanion();
    // Serializer created once on first use.
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getLineStyleSerializer());
}
