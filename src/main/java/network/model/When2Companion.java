/*
 * Returns When2's serializer, the WhenSerializer2 singleton read from its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class When2Companion {
    public final KSerializer<When2> serializer() {
        return WhenSerializer2.INSTANCE;
    }
}
