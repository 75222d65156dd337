package app.bridge2;

/**
 * Hands out the shared AddUploadedImages serializer instance to callers.
 */
public final class AddUploadedImagesCompanion {
    public final kotlinx.serialization.KSerializer<AddUploadedImages> serializer() {
        return AddUploadedImagesSerializer.INSTANCE;
    }
}
