/*
 * Delegates to NetworkPage.Companion.serializer() to supply the NetworkPage serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPageCompanion {
    public final KSerializer<NetworkPage> serializer() {
        return NetworkPage.Companion.serializer();
    }
}
