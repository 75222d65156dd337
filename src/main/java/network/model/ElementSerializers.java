/*
 * Returns the SealedBase serializer by forcing SealedBase.serializerLazy, after casting the stored
 * Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ElementSerializers {
    public final KSerializer<SealedBase> serializer() {
        return (KSerializer) ((Lazy) SealedBase.serializerLazy).getValue();
    }
}
