/*
 * Abstract base for blocks tagged by an InputType; each subclass supplies primary and secondary
 * text, a hint and a footer. The companion returns a serializer built lazily from
 * SerializerProvider.
 */
package app.message;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class ContentBlock {

    public final InputType type;

    public static final ModelCompanionE Companion = new ModelCompanionE();
    /**
     * Serializer for the type field, taken from the InputType companion.
     */
    public static final KSerializer[] $childSerializers = {InputType.Companion.serializer()};

    /**
     * PUBLICATION mode lets racing first readers each run the initializer, but all of them keep
     * one published result.
     */
    public static final Object serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.fieldSerializer);

    public ContentBlock(InputType type) {
        this.type = type;
    }

    public ContentBlock(InputType type, int i) {
        this.type = type;
    }

    public abstract String getPrimaryText();
    public abstract String getSecondaryText();
    public abstract String getHint();

    public abstract String getFooter();
}
