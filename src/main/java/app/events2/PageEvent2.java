/*
 * Holds a page event, serialized as pageEvent, made of a page type and a product id.
 * PageEventSerializer decodes it through the mask-taking constructor, and direct callers use the
 * two-argument constructor.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("pageEvent")
@Serializable
public final class PageEvent2 implements PageEvent {
	public static final PageEventCompanion Companion = new PageEventCompanion();
	/**
	 * Index 0 holds the page type serializer; the string slot has no entry and stays null.
	 */
	public static final KSerializer[] serializers = {PageType.Companion.serializer(), null};
	public final PageType pageId;
	public final String productId;

	// Used by the generated serializer; seenMask marks the elements present in the input
	public PageEvent2(int seenMask, PageType pageId, String productId) {
		// Mask 3 means both elements must have been seen, so input missing either one fails.
		if (3 != (seenMask & 3)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PageEventSerializer.INSTANCE.getDescriptor());
		}
		this.pageId = pageId;
		this.productId = productId;
	}

	public PageEvent2(PageType pageId, String productId) {
		this.pageId = pageId;
		this.productId = productId;
	}
}
