/*
 * Returns SealedTextPayload's serializer by casting serializerLazy to Lazy and reading its value
 * on each call.
 */
package app.dto;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SealedTextPayloadCompanion {
    public final KSerializer<SealedTextPayload> serializer() {
        return (KSerializer) ((Lazy) SealedTextPayload.serializerLazy).getValue();
    }
}
