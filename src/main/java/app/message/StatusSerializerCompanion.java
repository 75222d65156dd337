package app.message;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerCompanion {
    /**
     * Always returns the shared ActionReplySerializer singleton, typed for WebView2.
     */
    public final KSerializer<WebView2> serializer() {
        return ActionReplySerializer.INSTANCE;
    }
}
