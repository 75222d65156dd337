/*
 * Returns OfferStatus's serializer, creating it on first use via the enum's lazy delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class OfferStatusCompanion {
    public final KSerializer<OfferStatus> serializer() {
        return (KSerializer) OfferStatus.$cachedSerializer$delegate.getValue();
    }
}
