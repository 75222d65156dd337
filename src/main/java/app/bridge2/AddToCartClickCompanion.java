package app.bridge2;

/**
 * Hands out the shared AddToCartClick serializer instance to callers.
 */
public final class AddToCartClickCompanion {
    public final kotlinx.serialization.KSerializer<AddToCartClick> serializer() {
        return AddToCartClickSerializer.INSTANCE;
    }
}
