/*
 * Holds the record that starts a try-on process (an optional page type, a product id and
 * TryOnDetails) for kotlinx.serialization. The static array supplies the child serializers for
 * pageId and tryOn by index. The mask constructor sets pageId to null when that field was absent
 * from the input, and the two-argument constructor always leaves it null.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("startTryOnProcessEvent")
@Serializable
public final class StartTryOnProcessEvent implements Event {

    public static final StartTryOnProcessEventCompanion Companion = new StartTryOnProcessEventCompanion();
    public static final KSerializer[] serializers;
    public final PageType pageId;
    public final String productId;
    public final TryOnDetails tryOn;

    static {
        KSerializer serializer = PageType.Companion.serializer();
        KSerializer<TryOnDetails> serializer2 = TryOnDetails.Companion.serializer();
        serializers = new KSerializer[]{serializer, null, serializer2};
    }

    // i is the bit mask of fields present in the decoded input; pageId is optional
    public StartTryOnProcessEvent(int i, PageType pageType, String str, TryOnDetails tryOnDetails) {
        // Mask 6 (bits 2 and 4) makes productId and tryOn required. A mask of 4 gives 4 & 6 = 4
        // and throws.
        if (6 != (i & 6)) {
            PluginExceptionsKt.throwMissingFieldException(i, 6, StartTryOnProcessEventSerializer.INSTANCE.getDescriptor());
        }
        // A clear bit 1 means pageId was absent, so it falls back to null and the pageType
        // argument is ignored; mask 7 keeps pageType.
        if ((i & 1) == 0) {
            this.pageId = null;
        } else {
            this.pageId = pageType;
        }
        this.productId = str;
        this.tryOn = tryOnDetails;
    }

    public StartTryOnProcessEvent(String str, TryOnDetails tryOnDetails) {
        this.pageId = null;
        this.productId = str;
        this.tryOn = tryOnDetails;

    }
}
