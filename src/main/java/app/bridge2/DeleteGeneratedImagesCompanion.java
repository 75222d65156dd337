package app.bridge2;

/**
 * Hands out the shared DeleteGeneratedImages serializer instance to callers.
 */
public final class DeleteGeneratedImagesCompanion {
    public final kotlinx.serialization.KSerializer<DeleteGeneratedImages> serializer() {
        return DeleteGeneratedImagesSerializer.INSTANCE;
    }
}
