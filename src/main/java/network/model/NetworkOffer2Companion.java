/*
 * Returns NetworkOfferLayoutSerializer.INSTANCE as the KSerializer for NetworkOffer2 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkOffer2Companion {
    public final KSerializer<NetworkOffer2> serializer() {
        return NetworkOfferLayoutSerializer.INSTANCE;
    }
}
