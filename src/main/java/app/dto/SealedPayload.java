package app.dto;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import app.model2.LazyFactory;

@Serializable
public abstract class SealedPayload {
    public static final SealedPayloadCompanion Companion = new SealedPayloadCompanion();
    /**
     * Built lazily in PUBLICATION mode; the first stored serializer is kept for all callers.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, FontStyleValue.sealedPayloadSerializerFactory);
}
