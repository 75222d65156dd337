/*
 * Holds one results event record: an event type, a page and a product id, serialized under the
 * name resultsEvent. Its serializer builds it through the mask constructor, while application code
 * uses the plain one.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("resultsEvent")
@Serializable
public final class ResultsEvent implements EventData {
    public final EventType event;
    public final PageType pageId;
    public final String productId;
    public static final ResultsEventCompanion Companion = new ResultsEventCompanion();
    /**
     * Per-element serializers in descriptor order; the null slot is the product id string, which
     * the serializer handles with the built-in string serializer instead.
     */
    public static final KSerializer[] serializers = {EventType.Companion.serializer(), PageType.Companion.serializer(), null};

    public ResultsEvent(int i, EventType eventType, PageType pageType, String str) {
        // All three bits (1|2|4 = 7) must be set; a decode that saw only event and pageId gives
        // mask 3, and 3 & 7 != 7 raises a missing-field exception.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, ResultsEventSerializer.INSTANCE.getDescriptor());
        }
        this.event = eventType;
        this.pageId = pageType;
        this.productId = str;
    }

    public ResultsEvent(EventType event, PageType pageType, String str) {
        this.event = event;
        this.pageId = pageType;
        this.productId = str;
    }
}
