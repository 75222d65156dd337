/*
 * Supplies the Action2 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class TextSizeCompanion {
    public final KSerializer<Action2> serializer() {
        return Action2.Companion.serializer();
    }
}
