package app.events2;

import kotlinx.serialization.KSerializer;

public final class SessionFlowCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<SessionFlow> serializer() {
        return SessionFlow.Companion.serializer();
    }
}
