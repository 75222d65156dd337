/*
 * Returns the TextTransform serializer by forcing TextTransform.serializerLazy, after casting the
 * stored Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class RatioCompanion {
    public final KSerializer<TextTransform> serializer() {
        return (KSerializer) ((Lazy) TextTransform.serializerLazy).getValue();
    }
}
