/*
 * Forwards to the ChoiceField companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerJ {
    public final KSerializer<ChoiceField> serializer() {
        return ChoiceField.Companion.serializer();
    }
}
