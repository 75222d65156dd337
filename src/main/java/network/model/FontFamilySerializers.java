/*
 * Returns the shared PositionPredicateSerializer instance as the serializer for PositionPredicate.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FontFamilySerializers {
    public final KSerializer<PositionPredicate> serializer() {
        return PositionPredicateSerializer.INSTANCE;
    }
}
