/*
 * Delegates to CustomStatePredicate.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CustomStatePredicateCompanion {
    public final KSerializer<CustomStatePredicate> serializer() {
        return CustomStatePredicate.Companion.serializer();
    }
}
