/*
 * Holds a terminate record (an optional page type and a product id) for kotlinx.serialization.
 * TerminateEventSerializer uses the static array's PageType serializer for pageId and calls the
 * mask constructor after decoding. Events built in code carry no page type.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("terminateEvent")
@Serializable
public final class TerminateEvent implements Event {

    public static final TerminateEventCompanion Companion = new TerminateEventCompanion();
    public static final KSerializer[] serializers;
    public final PageType pageId;
    public final String productId;

    static {
        KSerializer serializer = PageType.Companion.serializer();
        serializers = new KSerializer[]{serializer, null};
    }

    // i2 is the bit mask of fields present in the decoded input; pageId is optional
    public TerminateEvent(int i2, PageType pageType, String str) {
        // Bit 2 (productId) is required. A mask of 1 gives 1 & 2 = 0 and throws.
        if (2 != (i2 & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i2, 2, TerminateEventSerializer.INSTANCE.getDescriptor());
        }
        // A clear bit 1 means pageId was not in the input, so it becomes null whatever pageType
        // holds.
        if ((i2 & 1) == 0) {
            this.pageId = null;
        } else {
            this.pageId = pageType;
        }
        this.productId = str;
    }

    public TerminateEvent(String str) {
        this.pageId = null;
        this.productId = str;
    }
}
