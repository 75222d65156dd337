/*
 * Root type for shop actions, encoded with a "type" discriminator. Its Companion is
 * PlatformZentenixActionSerializer.
 */
package app.bridge2;

@kotlinx.serialization.Serializable
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "type")
public interface ShopAction {
    public static final PlatformZentenixActionSerializer Companion = PlatformZentenixActionSerializer.INSTANCE;
}
