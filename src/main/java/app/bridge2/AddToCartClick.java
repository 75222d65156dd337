/*
 * Holds one product as a shop action, tagged "addToCartClick" under ShopAction's "type"
 * discriminator. One constructor checks a presence bitmask while decoding; the other builds the
 * object directly.
 */
package app.bridge2;

import app.holders.PlatformZentenixProduct;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("addToCartClick")
@kotlinx.serialization.Serializable
public final class AddToCartClick implements ShopAction {
    public final PlatformZentenixProduct payload;
    public static final AddToCartClickCompanion Companion = new AddToCartClickCompanion();

    public AddToCartClick(int seen, PlatformZentenixProduct payload) {
        // Bit 0 of seen marks payload as read. With seen 0, 0&1 is 0, so decoding fails with a
        // missing-field error for mask 1.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AddToCartClickSerializer.INSTANCE.getDescriptor());
        }
        this.payload = payload;
    }

    public AddToCartClick(PlatformZentenixProduct payload) {
        this.payload = payload;
    }

}
