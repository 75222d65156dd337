package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPageCompanion {
    public final KSerializer<NetworkPage> serializer() {
        // Returns the shared serializer for NetworkPage from its static field.
        return PageSerializer.INSTANCE;
    }
}
