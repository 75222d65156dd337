/*
 * Forwards to the FormContent companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerY0 {
    public final KSerializer<FormContent> serializer() {
        return FormContent.Companion.serializer();
    }
}
