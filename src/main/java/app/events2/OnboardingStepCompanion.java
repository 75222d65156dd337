package app.events2;

import kotlinx.serialization.KSerializer;

public final class OnboardingStepCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<OnboardingStep> serializer() {
        return OnboardingStep.Companion.serializer();
    }
}
