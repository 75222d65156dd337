/*
 * Returns the enum's cached serializer, building it through the lazy delegate on first call.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ConversationStartModeCompanion {
    public final KSerializer<ConversationStartMode> serializer() {
        return (KSerializer) ConversationStartMode.cachedSerializerDelegate.getValue();
    }
}
