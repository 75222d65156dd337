/*
 * Returns CreativeCopy's serializer, the CreativeCopySerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeCopyCompanion {

    public final KSerializer<CreativeCopy> serializer() {
        return CreativeCopySerializer.INSTANCE;
    }
}
