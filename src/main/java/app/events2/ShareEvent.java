/*
 * Holds a share event, serialized as shareEvent, with a page type, a product id, a share result
 * and a target. ShareEventSerializer builds it through the mask constructor, which requires every
 * element except the result. The result defaults to SUCCEEDED when it is absent, and the
 * three-argument constructor always sets it to SUCCEEDED.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("shareEvent")
@Serializable
public final class ShareEvent implements Event {
	public static final ShareEventCompanion Companion = new ShareEventCompanion();
	/**
	 * Per-element serializers; only the page type and share result slots have entries.
	 */
	public static final KSerializer[] serializers = {PageType.Companion.serializer(), null, ShareResult.Companion.serializer(), null};
	public final PageType pageId;
	public final String productId;
	public final ShareResult result;
	public final String target;

	// Used by the generated serializer; seenMask marks the elements present in the input
	public ShareEvent(int seenMask, PageType pageId, String productId, ShareResult result, String target) {
		// 0xb (11) is bits 0, 1 and 3, so pageId, productId and target are required; result (bit
		// 2) may be missing, e.g. mask 11 passes and takes the default.
		if (11 != (seenMask & 0xb)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 11, ShareEventSerializer.INSTANCE.getDescriptor());
		}
		this.pageId = pageId;
		this.productId = productId;
		if ((seenMask & 4) == 0) {
			this.result = ShareResult.SUCCEEDED;
		} else {
			this.result = result;
		}
		this.target = target;
	}

	public ShareEvent(PageType pageId, String productId, String target) {
		ShareResult succeeded = ShareResult.SUCCEEDED;
		this.pageId = pageId;
		this.productId = productId;
		this.result = succeeded;
		this.target = target;
	}
}
