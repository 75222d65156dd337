/*
 * Returns HandoverStatus's serializer, building it on the first call via the enum's lazy delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class HandoverStatusCompanion {
    public final KSerializer<HandoverStatus> serializer() {
        return (KSerializer) HandoverStatus.$cachedSerializer$delegate.getValue();
    }
}
