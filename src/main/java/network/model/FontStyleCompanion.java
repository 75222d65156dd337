/*
 * Returns the FontStyle serializer by forcing FontStyle.serializerLazy, after casting the stored
 * Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class FontStyleCompanion {
    public final KSerializer<FontStyle> serializer() {
        return (KSerializer) ((Lazy) FontStyle.serializerLazy).getValue();
    }
}
