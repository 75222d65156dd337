/*
 * Returns SealedPayload's serializer by casting serializerLazy to Lazy and reading its value.
 */
package app.dto;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SealedPayloadCompanion {
    public final KSerializer<SealedPayload> serializer() {
        return (KSerializer) ((Lazy) SealedPayload.serializerLazy).getValue();
    }
}
