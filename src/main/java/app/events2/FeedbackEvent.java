/*
 * Holds one feedback event, serialized as feedbackEvent, with a feedback type, an optional rating
 * and comment, a page and a product id. The serializer builds it through the mask-taking
 * constructor, which checks the required elements and fills in absent optional ones. Code that
 * creates the event directly uses the four-argument constructor, which always sets the page to
 * RESULTS.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("feedbackEvent")
@Serializable
public final class FeedbackEvent implements PageEvent {
	public static final FeedbackEventCompanion Companion = new FeedbackEventCompanion();
	/**
	 * Per-element serializers in declaration order; only the two enum-typed elements have an
	 * entry, and the integer and string slots stay null.
	 */
	public static final KSerializer[] $childSerializers = {FeedbackType.Companion.serializer(), null, null, PageType.Companion.serializer(), null};
	public final FeedbackType feedbackType;
	public final Integer rating;
	public final String comment;
	public final PageType page;
	public final String productId;

	// Used by the generated serializer; seenMask marks the elements present in the input
	public FeedbackEvent(int seenMask, FeedbackType feedbackType, Integer rating, String comment, PageType page, String productId) {
		// 0x19 (25) is bits 0, 3 and 4, so feedbackType, page and productId are required; e.g.
		// mask 27 (11011) passes, while 19 (10011) lacks page and fails.
		if (25 != (seenMask & 0x19)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 25, FeedbackEventSerializer.INSTANCE.getDescriptor());
		}
		this.feedbackType = feedbackType;
		// Rating and comment may be absent from the input, and each one then becomes null.
		if ((seenMask & 2) == 0) {
			this.rating = null;
		} else {
			this.rating = rating;
		}
		if ((seenMask & 4) == 0) {
			this.comment = null;
		} else {
			this.comment = comment;
		}
		this.page = page;
		this.productId = productId;
	}

	public FeedbackEvent(FeedbackType feedbackType, Integer rating, String comment, String productId) {
		PageType results = PageType.RESULTS;
		this.feedbackType = feedbackType;
		this.rating = rating;
		this.comment = comment;
		this.page = results;
		this.productId = productId;
	}
}
