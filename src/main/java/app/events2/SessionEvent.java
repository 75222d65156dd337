/*
 * Holds a session event, serialized as sessionEvent, with an optional page type, a product id and
 * a SessionFlow target. The deserializing constructor checks the mask, and the two-argument
 * constructor always leaves pageId null.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("sessionEvent")
@Serializable
public final class SessionEvent implements Event {
	public static final SessionEventCompanion Companion = new SessionEventCompanion();
	/**
	 * Indexes 0 and 2 hold the enum serializers; the product id slot is null.
	 */
	public static final KSerializer[] serializers = {PageType.Companion.serializer(), null, SessionFlow.Companion.serializer()};
	public final PageType pageId;
	public final String productId;
	public final SessionFlow target;

	// Used by the generated serializer; seenMask marks the elements present in the input
	public SessionEvent(int seenMask, PageType pageId, String productId, SessionFlow target) {
		// Mask 6 is bits 1 and 2, so productId and target are required, while pageId (bit 0) may
		// be absent and then becomes null; e.g. mask 6 passes and mask 5 fails.
		if (6 != (seenMask & 6)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 6, SessionEventSerializer.instance.getDescriptor());
		}
		if ((seenMask & 1) == 0) {
			this.pageId = null;
		} else {
			this.pageId = pageId;
		}
		this.productId = productId;
		this.target = target;
	}

	public SessionEvent(String productId, SessionFlow target) {
		this.pageId = null;
		this.productId = productId;
		this.target = target;
	}
}
