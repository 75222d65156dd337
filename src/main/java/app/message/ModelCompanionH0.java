/*
 * Returns the CapabilityState serializer by casting lazySerializer to Lazy, which builds it on
 * first read.
 */
package app.message;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionH0 {
    public final KSerializer<CapabilityState> serializer() {
        return (KSerializer) ((Lazy) CapabilityState.lazySerializer).getValue();
    }
}
