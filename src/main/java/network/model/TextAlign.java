/*
 * Six text alignment values. The serializer is fetched from
 * ModelSerializers.getFontJustificationSerializer the first time TextAlignCompanion asks for it,
 * and the lazy then caches it.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum TextAlign {
    Left,
    Right,
    Center,
    Start,
    End,
    Justify;

    public static final TextAlignCompanion Companion = new TextAlignCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getFontJustificationSerializer());
}
