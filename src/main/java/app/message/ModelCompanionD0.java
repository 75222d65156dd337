/*
 * Returns the Action2 serializer by casting the cached delegate field to Lazy and reading its
 * value.
 */
package app.message;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionD0 {
    public final KSerializer<Action2> serializer() {
        return (KSerializer) ((Lazy) Action2.cachedDelegate).getValue();
    }
}
