/*
 * Three decoration choices, including an explicit None. The serializer is created lazily from
 * SerializerFactory.TEXT_DECORATION and served by TextDecorationCompanion.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum TextDecoration {
    Underline,
    StrikeThrough,
    None;

    public static final TextDecorationCompanion Companion = new TextDecorationCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.TEXT_DECORATION);
}
