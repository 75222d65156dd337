/*
 * Carries a list of history images as a bridge message tagged "addUploadedImages". A static table
 * gives the list serializer used for the single images field, and a presence bitmask guards
 * decoding.
 */
package app.bridge2;

import java.util.ArrayList;

import app.dataprovider.PlatformZentenixHistoryImage;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("addUploadedImages")
@kotlinx.serialization.Serializable
public final class AddUploadedImages implements BridgeMessage {
    public final java.util.List images;
    public static final AddUploadedImagesCompanion Companion = new AddUploadedImagesCompanion();
    /**
     * Slot 0 encodes the images field as an ArrayList of PlatformZentenixHistoryImage elements.
     * Keep it in step with the field order.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {
            new kotlinx.serialization.internal.ArrayListSerializer<>(PlatformZentenixHistoryImage.Companion.serializer()),
    };

    public AddUploadedImages(int seen, java.util.List images) {
        // The images field is required. With seen 0 this throws and names mask 1 with this class's
        // descriptor; with seen 1 the list is kept as given, even if it is empty.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AddUploadedImagesSerializer.INSTANCE.getDescriptor());
        }
        this.images = images;
    }

    /**
     * Takes an ArrayList but stores it as a plain List, with no copy made here.
     */
    public AddUploadedImages(ArrayList images) {
        this.images = images;
    }

}
