/*
 * Returns the VerticalAlign serializer by forcing VerticalAlign.serializerLazy, after casting the
 * stored Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class VerticalAlignCompanion {
    public final KSerializer<VerticalAlign> serializer() {
        return (KSerializer) ((Lazy) VerticalAlign.serializerLazy).getValue();
    }
}
