/*
 * Returns DarkModePredicateSerializer.INSTANCE as the KSerializer for DarkModePredicate values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DarkModePredicateCompanion {
    public final KSerializer<DarkModePredicate> serializer() {
        return DarkModePredicateSerializer.INSTANCE;
    }
}
