/*
 * Forwards to the CarouselContent companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerV0 {
    public final KSerializer<CarouselContent> serializer() {
        return CarouselContent.Companion.serializer();
    }
}
