/*
 * Delegates to Position.Companion.serializer() to supply the Position serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class PositionCompanion {
    public final KSerializer<Position> serializer() {
        return Position.Companion.serializer();
    }
}
