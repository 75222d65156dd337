/*
 * Nine font weights, W100 through W900, in ascending order with ordinals 0 to 8. The serializer
 * comes lazily from ModelSerializers.getFontWeightSerializer on the first FontWeightCompanion call
 * and is reused after that.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum FontWeight {
    W100,
    W200,
    W300,
    W400,
    W500,
    W600,
    W700,
    W800,
    W900;

    public static final FontWeightCompanion Companion = new FontWeightCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getFontWeightSerializer());
}
