package app.bridge2;

/**
 * Returns AddGeneratedImagesSerializer's shared instance as the serializer for
 * AddGeneratedImagesAction.
 */
public final class ReplyCompanion {
    public final kotlinx.serialization.KSerializer<AddGeneratedImagesAction> serializer() {
        return AddGeneratedImagesSerializer.INSTANCE;
    }
}
