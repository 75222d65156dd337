/*
 * Returns the ActionType serializer by reading its lazy delegate, which builds it on first access.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionC0 {
    public final KSerializer<ActionType> serializer() {
        return (KSerializer) ActionType.serializerDelegate.getValue();
    }
}
