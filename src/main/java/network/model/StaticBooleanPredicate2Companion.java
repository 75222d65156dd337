/*
 * Delegates to StaticBooleanPredicate2.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticBooleanPredicate2Companion {
    public final KSerializer<StaticBooleanPredicate2> serializer() {
        return StaticBooleanPredicate2.Companion.serializer();
    }
}
