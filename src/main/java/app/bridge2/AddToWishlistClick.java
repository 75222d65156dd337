/*
 * Holds one product as a shop action, tagged "addToWishlistClick" under ShopAction's "type"
 * discriminator. One constructor checks a presence bitmask while decoding; the other builds the
 * object directly.
 */
package app.bridge2;

import app.holders.PlatformZentenixProduct;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("addToWishlistClick")
@kotlinx.serialization.Serializable
public final class AddToWishlistClick implements ShopAction {
    public final PlatformZentenixProduct payload;
    public static final AddToWishlistClickCompanion Companion = new AddToWishlistClickCompanion();

    public AddToWishlistClick(int seen, PlatformZentenixProduct payload) {
        // Bit 0 of seen marks payload as read. With seen 2, 2&1 is 0, so this throws a
        // missing-field error; with seen 1 it passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AddToWishlistClickSerializer.INSTANCE.getDescriptor());
        }
        this.payload = payload;
    }

    public AddToWishlistClick(PlatformZentenixProduct payload) {
        this.payload = payload;
    }

}
