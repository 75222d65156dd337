/*
 * Holds one history-page event (an event name, a page type and a product id) that
 * kotlinx.serialization can rebuild. HistoryEventSerializer reads child serializers from the
 * static array by index and calls the mask constructor after decoding. Other code uses the
 * two-argument constructor.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("historyEvent")
@Serializable
public final class HistoryEvent implements PageEvent {

    public static final HistoryEventCompanion Companion = new HistoryEventCompanion();
    public static final KSerializer[] serializers;

    public final HistoryEventName event;
    public final PageType pageId;

    public final String productId;

    static {
        KSerializer serializer = HistoryEventName.Companion.serializer();
        KSerializer<PageType> serializer2 = PageType.Companion.serializer();
        // Slot 2 stays null because HistoryEventSerializer handles productId with
        // StringSerializer.INSTANCE and never reads this slot.
        serializers = new KSerializer[]{serializer, serializer2, null};
    }

    // i is the bit mask of fields present in the decoded input
    public HistoryEvent(int i, HistoryEventName historyEventName, PageType pageType, String str) {
        // 7 is binary 111, so all three fields are required. A mask of 5 (no pageId) gives 5 & 7 =
        // 5 and throws.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, HistoryEventSerializer.INSTANCE.getDescriptor());
        }
        this.event = historyEventName;
        this.pageId = pageType;
        this.productId = str;
    }

    public HistoryEvent(HistoryEventName historyEventName, String str) {
        // Events built in code always carry PageType.HISTORY as their page.
        PageType pageType = PageType.HISTORY;
        this.event = historyEventName;
        this.pageId = pageType;
        this.productId = str;
    }
}
