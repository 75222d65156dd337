/*
 * Returns the TryOnDetails serializer by forwarding to TryOnDetails.Companion.serializer().
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class TryOnDetailsCompanion {

    public final KSerializer<TryOnDetails> serializer() {
        return TryOnDetails.Companion.serializer();
    }
}
