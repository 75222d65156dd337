/*
 * Returns the TextDecoration serializer by forcing TextDecoration.serializerLazy, after casting
 * the stored Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class TextDecorationCompanion {
    public final KSerializer<TextDecoration> serializer() {
        return (KSerializer) ((Lazy) TextDecoration.serializerLazy).getValue();
    }
}
