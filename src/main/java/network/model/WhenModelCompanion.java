/*
 * Returns WhenModel2's serializer by delegating to WhenModel2's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenModelCompanion {
    public final KSerializer<WhenModel2> serializer() {
        return WhenModel2.Companion.serializer();
    }
}
