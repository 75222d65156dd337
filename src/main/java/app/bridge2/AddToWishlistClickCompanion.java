package app.bridge2;

/**
 * Hands out the shared AddToWishlistClick serializer instance to callers.
 */
public final class AddToWishlistClickCompanion {
    public final kotlinx.serialization.KSerializer<AddToWishlistClick> serializer() {
        return AddToWishlistClickSerializer.INSTANCE;
    }
}
