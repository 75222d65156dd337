/*
 * Error event serialized as "errorEvent", with an optional page, a product id and an ErrorDetail.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("errorEvent")
@Serializable
public final class ErrorEvent implements Event {

    public final PageType pageId;
    public final String productId;
    public final ErrorDetail error;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public ErrorEvent(int seen, PageType pageId, String productId, ErrorDetail error) {
        // Mask 6 requires productId (bit 1) and error (bit 2), while pageId (bit 0) is optional.
        // Example: seen = 6 yields a null pageId, and seen = 5 throws the missing-field exception.
        if (6 != (seen & 6)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 6, ErrorEventSerializer.instance.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.pageId = null;
        } else {
            this.pageId = pageId;
        }
        this.productId = productId;
        this.error = error;
    }

    /**
     * Direct path; pageId is always null.
     */
    public ErrorEvent(String productId, ErrorDetail error) {
        this.pageId = null;
        this.productId = productId;
        this.error = error;
    }

    /**
     * Slot 1 is null because ErrorEventSerializer reads and writes productId with StringSerializer
     * directly.
     */
    public static final KSerializer[] serializers = {
            PageType.Companion.serializer(),
            null,
            ErrorDetail.Companion.serializer(),
    };

    public static final ErrorEventCompanion Companion = new ErrorEventCompanion();
}
