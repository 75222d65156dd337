/*
 * Returns the ContentBlock serializer by casting serializerLazy to Lazy, which builds it on first
 * read.
 */
package app.message;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionE {
    public final KSerializer<ContentBlock> serializer() {
        return (KSerializer) ((Lazy) ContentBlock.serializerLazy).getValue();
    }
}
