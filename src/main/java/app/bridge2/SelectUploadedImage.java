/*
 * Holds one history image as a bridge message tagged "selectUploadedImage". The decoding
 * constructor requires that image was present; the other constructor stores it directly.
 */
package app.bridge2;

import app.dataprovider.PlatformZentenixHistoryImage;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("selectUploadedImage")
@kotlinx.serialization.Serializable
public final class SelectUploadedImage implements BridgeMessage {
    public final PlatformZentenixHistoryImage image;
    public static final SelectUploadedImageCompanion Companion = new SelectUploadedImageCompanion();

    public SelectUploadedImage(int seen, PlatformZentenixHistoryImage image) {
        // Bit 0 of seen marks image as read. With seen 0 this throws a missing-field error for
        // mask 1; with seen 1 image is stored, even as null.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SelectUploadedImageSerializer.INSTANCE.getDescriptor());
        }
        this.image = image;
    }

    public SelectUploadedImage(PlatformZentenixHistoryImage image) {
        this.image = image;
    }

}
