package tryon.config;

import kotlinx.serialization.KSerializer;

/**
 * Companion that exposes the generated serializer of {@link ClientConfiguration}.
 */
public final class ClientConfigurationCompanion {

    /**
     * Always returns the same shared instance.
     */
    public final KSerializer<ClientConfiguration> serializer() {
        return ClientConfigurationSerializer.instance;
    }
    
}
