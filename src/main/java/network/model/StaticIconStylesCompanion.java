/*
 * Returns StaticIconStylesSerializer.INSTANCE as the KSerializer for StaticIconStyles values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconStylesCompanion {
    public final KSerializer<StaticIconStyles> serializer() {
        return StaticIconStylesSerializer.INSTANCE;
    }
}
