/*
 * Returns the InputType serializer and forces its lazy delegate on the first call.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class InputTypeCompanion {
    public final KSerializer<InputType> serializer() {
        return (KSerializer) InputType.serializerDelegate.getValue();
    }
}
