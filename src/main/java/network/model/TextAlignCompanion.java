/*
 * Returns the TextAlign serializer by forcing TextAlign.serializerLazy, after casting the stored
 * Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class TextAlignCompanion {
    public final KSerializer<TextAlign> serializer() {
        return (KSerializer) ((Lazy) TextAlign.serializerLazy).getValue();
    }
}
