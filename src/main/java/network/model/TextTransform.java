/*
 * Defines four TextTransform constants; the serializer comes from the
 * SerializerFactory.TEXT_TRANSFORM initializer on the first read of serializerLazy, and Companion
 * is a RatioCompanion.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum TextTransform {
    Capitalize,
    Uppercase,
    Lowercase,
    None;

    public static final RatioCompanion Companion = new RatioCompanion();
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            SerializerFactory.TEXT_TRANSFORM
    );
}
