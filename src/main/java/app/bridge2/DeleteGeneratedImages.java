/*
 * Carries a list of history images as a bridge message tagged "deleteGeneratedImages". A static
 * table gives the list serializer for the images field, and a presence bitmask guards decoding.
 */
package app.bridge2;

import java.util.ArrayList;

import app.dataprovider.PlatformZentenixHistoryImage;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("deleteGeneratedImages")
@kotlinx.serialization.Serializable
public final class DeleteGeneratedImages implements BridgeMessage {
    public final java.util.List images;
    public static final DeleteGeneratedImagesCompanion Companion = new DeleteGeneratedImagesCompanion();
    /**
     * Slot 0 encodes images as an ArrayList of PlatformZentenixHistoryImage. It must match the
     * field's position.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {
            new kotlinx.serialization.internal.ArrayListSerializer<>(PlatformZentenixHistoryImage.Companion.serializer()),
    };

    public DeleteGeneratedImages(int seen, java.util.List images) {
        // The images field is required. With seen 0 decoding stops with a missing-field error for
        // mask 1; with any odd seen the list is stored as passed.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DeleteGeneratedImagesSerializer.INSTANCE.getDescriptor());
        }
        this.images = images;
    }

    public DeleteGeneratedImages(ArrayList images) {
        this.images = images;
    }

}
