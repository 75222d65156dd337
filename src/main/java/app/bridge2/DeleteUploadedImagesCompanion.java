package app.bridge2;

/**
 * Hands out the shared DeleteUploadedImages serializer instance to callers.
 */
public final class DeleteUploadedImagesCompanion {
    public final kotlinx.serialization.KSerializer<DeleteUploadedImages> serializer() {
        return DeleteUploadedImagesSerializer.INSTANCE;
    }
}
