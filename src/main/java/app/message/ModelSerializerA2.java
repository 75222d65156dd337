/*
 * Forwards to the UserMerge companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerA2 {
    public final KSerializer<UserMerge> serializer() {
        return UserMerge.Companion.serializer();
    }
}
