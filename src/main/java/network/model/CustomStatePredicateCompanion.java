package network.model;

import kotlinx.serialization.KSerializer;

public final class CustomStatePredicateCompanion {
    public final KSerializer<CustomStatePredicate> serializer() {
        // Returns the static CustomStatePredicate serializer; callers share one instance.
        return CustomStatePredicateSerializer.instance;
    }
}
