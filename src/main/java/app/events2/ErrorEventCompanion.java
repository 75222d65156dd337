package app.events2;

import kotlinx.serialization.KSerializer;

public final class ErrorEventCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<ErrorEvent> serializer() {
        // Returns the single shared instance created in ErrorEventSerializer's static block.
        return ErrorEventSerializer.instance;
    }
}
