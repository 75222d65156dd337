package app.events2;

import app.util.LazyValue;
import kotlinx.serialization.KSerializer;

public final class OnboardingStepCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<OnboardingStep> serializer() {
        // Reads the serializer held in OnboardingStep.lazySerializer; that field must be a
        // LazyValue or the cast fails.
        return (KSerializer) ((LazyValue) OnboardingStep.lazySerializer).getValue();
    }
}
