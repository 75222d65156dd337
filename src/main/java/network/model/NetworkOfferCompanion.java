/*
 * Returns NetworkOfferSerializer.INSTANCE as the KSerializer for NetworkOffer values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkOfferCompanion {
    public final KSerializer<NetworkOffer> serializer() {
        return NetworkOfferSerializer.INSTANCE;
    }
}
