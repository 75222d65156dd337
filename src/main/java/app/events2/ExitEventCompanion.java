package app.events2;

import kotlinx.serialization.KSerializer;

public final class ExitEventCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<ExitEvent> serializer() {
        // Returns the single shared instance created in ExitEventSerializer's static block.
        return ExitEventSerializer.instance;
    }
}
