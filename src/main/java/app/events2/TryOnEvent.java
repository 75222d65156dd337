/*
 * Holds one try-on event record: the try-on event type, an optional error message, a page and a
 * product id, serialized under the name tryOnEvent. The mask constructor serves decoding and fills
 * an absent error message with null. The plain constructor serves callers.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("tryOnEvent")
@Serializable
public final class TryOnEvent implements EventData {
    public final TryOnEventType event;
    public final String errorMessage;
    public final PageType pageId;
    public final String productId;
    public static final TryOnEventCompanion Companion = new TryOnEventCompanion();
    /**
     * Serializers for elements 0 and 2; the null slots are the two string elements, which the
     * serializer handles with the built-in string serializer.
     */
    public static final KSerializer[] serializers = {TryOnEventType.Companion.serializer(), null, PageType.Companion.serializer(), null};

    public TryOnEvent(int i, TryOnEventType tryOnEventType, String str, PageType pageType, String str2) {
        // every element except the optional error message is required
        if (13 != (i & 13)) {
            // Mask 13 combines bits 1, 4 and 8; for example, mask 7 (no productId) gives 7 & 13 =
            // 5, so this throws.
            PluginExceptionsKt.throwMissingFieldException(i, 13, TryOnEventSerializer.INSTANCE.getDescriptor());
        }
        this.event = tryOnEventType;
        // Bit 2 clear means the error message never arrived, so it becomes null.
        if ((i & 2) == 0) {
            this.errorMessage = null;
        } else {
            this.errorMessage = str;
        }
        this.pageId = pageType;
        this.productId = str2;
    }

    public TryOnEvent(TryOnEventType event, String str, PageType pageType, String str2) {
        this.event = event;
        this.errorMessage = str;
        this.pageId = pageType;
        this.productId = str2;
    }
}
