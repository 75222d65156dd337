/*
 * Holds one picker event (an AnalyticsEvent2 value, a page type and a product id) for
 * kotlinx.serialization. PickerEventSerializer takes its child serializers from the static array
 * by index and calls the mask constructor after decoding. Other code uses the plain constructor,
 * which sets all three fields as given.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("pickerEvent")
@Serializable
public final class PickerEvent implements PageEvent {

    public static final PickerEventCompanion Companion = new PickerEventCompanion();
    public static final KSerializer[] serializers;

    public final AnalyticsEvent2 event;
    public final PageType pageId;

    public final String productId;

    static {
        KSerializer serializer = AnalyticsEvent2.Companion.serializer();
        KSerializer<PageType> serializer2 = PageType.Companion.serializer();
        // Slot 2 is null since PickerEventSerializer handles productId with
        // StringSerializer.INSTANCE.
        serializers = new KSerializer[]{serializer, serializer2, null};
    }

    // i is the bit mask of fields present in the decoded input
    public PickerEvent(int i, AnalyticsEvent2 analyticsEvent, PageType pageType, String str) {
        // All three bits (7) are required. A mask of 3 lacks productId and throws.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, PickerEventSerializer.INSTANCE.getDescriptor());
        }
        this.event = analyticsEvent;
        this.pageId = pageType;
        this.productId = str;
    }

    public PickerEvent(AnalyticsEvent2 analyticsEvent, PageType pageType, String str) {
        this.event = analyticsEvent;
        this.pageId = pageType;
        this.productId = str;
    }
}
