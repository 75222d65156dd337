/*
 * Returns the Length serializer by forcing Length.serializerLazy, after casting the stored Object
 * back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LengthCompanion {
    public final KSerializer<Length> serializer() {
        return (KSerializer) ((Lazy) Length.serializerLazy).getValue();
    }
}
