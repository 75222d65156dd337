/*
 * Abstract base whose serializer is built lazily by a FontStyleValue factory and read through
 * SealedPayloadCompanion.
 */
package app.dto;

import kotlin.LazyThreadSafetyMode;

public abstract class SealedPayload {
    public static final SealedPayloadCompanion Companion = new SealedPayloadCompanion();
    public static final Object serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FontStyleValue.sealedPayloadSerializerFactory);
}
