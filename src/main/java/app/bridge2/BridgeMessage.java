/*
 * Root type for bridge messages, encoded with a "type" discriminator. Its Companion is
 * PlatformZentenixDataProviderActionSerializer.
 */
package app.bridge2;

@kotlinx.serialization.Serializable
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "type")
public interface BridgeMessage {
    public static final PlatformZentenixDataProviderActionSerializer Companion = PlatformZentenixDataProviderActionSerializer.INSTANCE;
}
