package app.events2;

import kotlinx.serialization.KSerializer;

public final class SessionEventCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<SessionEvent> serializer() {
        // Returns the single shared instance created in SessionEventSerializer's static block.
        return SessionEventSerializer.instance;
    }
}
