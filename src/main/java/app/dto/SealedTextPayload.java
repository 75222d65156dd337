/*
 * Abstract serializable base storing one text value, set the same way by either constructor; its
 * serializer comes from a FontStyleValue factory wrapped by LazyFactory.lazy.
 */
package app.dto;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import app.model2.LazyFactory;

@Serializable
public abstract class SealedTextPayload {
    public static final SealedTextPayloadCompanion Companion = new SealedTextPayloadCompanion();
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, FontStyleValue.sealedTextPayloadSerializerFactory);
    public final String text;

    public SealedTextPayload(String text) {
        this.text = text;
    }

    public SealedTextPayload(String text, int seen) {
        this.text = text;
    }
}
