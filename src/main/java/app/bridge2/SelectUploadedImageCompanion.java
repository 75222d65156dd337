package app.bridge2;

/**
 * Hands out the shared SelectUploadedImage serializer instance to callers.
 */
public final class SelectUploadedImageCompanion {
    public final kotlinx.serialization.KSerializer<SelectUploadedImage> serializer() {
        return SelectUploadedImageSerializer.INSTANCE;
    }
}
