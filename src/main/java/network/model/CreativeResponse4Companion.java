/*
 * Delegates to CreativeResponse4.Companion.serializer() and returns whatever serializer that call
 * yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponse4Companion {
    public final KSerializer<CreativeResponse4> serializer() {
        return CreativeResponse4.Companion.serializer();
    }
}
