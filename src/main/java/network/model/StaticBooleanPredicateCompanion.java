/*
 * Returns StaticBooleanPredicateSerializer.INSTANCE, whose descriptor the StaticBooleanPredicate
 * constructor also uses.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticBooleanPredicateCompanion {
    public final KSerializer<StaticBooleanPredicate> serializer() {
        return StaticBooleanPredicateSerializer.INSTANCE;
    }
}
