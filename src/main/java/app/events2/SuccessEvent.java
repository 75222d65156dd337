/*
 * Holds a finished try-on's analytics data: the page, the product and four durations. pageId goes
 * through the PageType serializer, and the other five elements have no entry in the serializers
 * array. The mask-taking constructor requires bits 1 to 5 and reports any that are absent through
 * the plugin helper. The plain constructor copies every argument without checks.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("successEvent")
@Serializable
public final class SuccessEvent implements Event {
	public static final SuccessEventCompanion Companion = new SuccessEventCompanion();
	public static final KSerializer[] serializers = {PageType.Companion.serializer(), null, null, null, null, null};
	public final PageType pageId;
	public final String productId;
	public final double uploadDuration;
	public final double tryOnDuration;
	public final double downloadDuration;
	public final double totalDuration;

	// Used by the generated serializer; seenMask marks the elements present in the input
	public SuccessEvent(int seenMask, PageType pageId, String productId, double uploadDuration, double tryOnDuration, double downloadDuration, double totalDuration) {
		// 62 is binary 111110: every element but pageId (bit 0) is required.
		if (62 != (seenMask & 62)) {
			// The helper compares the mask with 62 and uses the descriptor to name each required
			// element that was not read.
			PluginExceptionsKt.throwMissingFieldException(seenMask, 62, SuccessEventSerializer.INSTANCE.getDescriptor());
		}
		// For example, a mask of 62 leaves pageId null even if a value was passed, while 63 keeps
		// it.
		this.pageId = (seenMask & 1) == 0 ? null : pageId;
		this.productId = productId;
		this.uploadDuration = uploadDuration;
		this.tryOnDuration = tryOnDuration;
		this.downloadDuration = downloadDuration;
		this.totalDuration = totalDuration;
	}

	public SuccessEvent(PageType pageId, String productId, double uploadDuration, double tryOnDuration, double downloadDuration, double totalDuration) {
		this.pageId = pageId;
		this.productId = productId;
		this.uploadDuration = uploadDuration;
		this.tryOnDuration = tryOnDuration;
		this.downloadDuration = downloadDuration;
		this.totalDuration = totalDuration;
	}
}
