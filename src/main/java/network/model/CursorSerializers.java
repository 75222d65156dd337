/*
 * Returns the shared StaticStringPredicateSerializer instance as the serializer for
 * StaticStringPredicate.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CursorSerializers {
    public final KSerializer<StaticStringPredicate> serializer() {
        return StaticStringPredicateSerializer.INSTANCE;
    }
}
