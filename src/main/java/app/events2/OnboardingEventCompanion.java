package app.events2;

import kotlinx.serialization.KSerializer;

public final class OnboardingEventCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<OnboardingEvent> serializer() {
        // Returns the single shared instance created in OnboardingEventSerializer's static block.
        return OnboardingEventSerializer.instance;
    }
}
