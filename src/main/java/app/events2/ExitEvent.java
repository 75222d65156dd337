/*
 * Exit event serialized as "exitEvent", with a page and a product id that are both required
 * elements.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("exitEvent")
@Serializable
public final class ExitEvent implements PageEvent {

    public final PageType pageId;
    public final String productId;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public ExitEvent(int seen, PageType pageType, String productId) {
        // Both bits must be set: seen = 3 passes, while seen = 1 or 2 throws. The values
        // themselves may still be null when present.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ExitEventSerializer.instance.getDescriptor());
        }
        this.pageId = pageType;
        this.productId = productId;
    }

    public ExitEvent(PageType pageType, String productId) {
        this.pageId = pageType;
        this.productId = productId;
    }

    /**
     * Slot 1 is null because ExitEventSerializer handles productId with StringSerializer.
     */
    public static final KSerializer[] serializers = {
            PageType.Companion.serializer(),
            null,
    };

    public static final ExitEventCompanion Companion = new ExitEventCompanion();
}
