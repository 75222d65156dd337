package app.bridge2;

import app.product.Product;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("addToWishlistClick")
@kotlinx.serialization.Serializable
public final class AddToWishlistClick implements ShopAction {
    public final Product payload;
    public static final AddToWishlistClickCompanion Companion = new AddToWishlistClickCompanion();

    /**
     * Bit 0 of seen marks payload as present. For example, seen 0 throws a missing-field error,
     * while seen 1 or 3 assigns payload.
     */
    public AddToWishlistClick(int seen, Product payload) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AddToWishlistClickSerializer.INSTANCE.getDescriptor());
        }
        this.payload = payload;
    }

    public AddToWishlistClick(Product payload) {
        this.payload = payload;
    }

}
