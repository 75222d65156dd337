/*
 * Root type for auth requests, encoded with a "type" discriminator. Its Companion is
 * PlatformZentenixAuthActionSerializer.
 */
package app.bridge2;

@kotlinx.serialization.Serializable
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "type")
public interface AuthRequest {
    public static final PlatformZentenixAuthActionSerializer Companion = PlatformZentenixAuthActionSerializer.INSTANCE;
}
