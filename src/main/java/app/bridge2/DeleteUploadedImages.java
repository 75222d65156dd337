/*
 * Carries a list of history images as a bridge message tagged "deleteUploadedImages". A static
 * child-serializer table covers the images list, and a presence bitmask guards decoding.
 */
package app.bridge2;

import java.util.ArrayList;

import app.dataprovider.PlatformZentenixHistoryImage;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
@SerialName("deleteUploadedImages")
public final class DeleteUploadedImages implements BridgeMessage {
    public static final DeleteUploadedImagesCompanion Companion = new DeleteUploadedImagesCompanion();
    /**
     * Slot 0 serializes images as an ArrayList of PlatformZentenixHistoryImage. Declaring it
     * before the field does not change the field order it maps to.
     */
    public static final KSerializer[] childSerializers = {
            new kotlinx.serialization.internal.ArrayListSerializer<>(PlatformZentenixHistoryImage.Companion.serializer()),
    };
    public final java.util.List images;

    public DeleteUploadedImages(int seen, java.util.List images) {
        // The images field is required. With seen 4, 4&1 is 0, so this throws for mask 1; with
        // seen 5 the list is accepted.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DeleteUploadedImagesSerializer.INSTANCE.getDescriptor());
        }
        this.images = images;
    }

    public DeleteUploadedImages(ArrayList images) {
        this.images = images;
    }

}
