/*
 * Two font styles. The serializer comes from ModelSerializers.getFontStyleSerializer, is built
 * lazily on the first request and is then reused by FontStyleCompanion.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum FontStyle {
    Normal,
    Italic;

    public static final FontStyleCompanion Companion = new FontStyleCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getFontStyleSerializer());
}
