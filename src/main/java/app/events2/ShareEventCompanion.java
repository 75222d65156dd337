/*
 * Hands out the shared ShareEventSerializer instance as the ShareEvent serializer.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class ShareEventCompanion {
	public final KSerializer<ShareEvent> serializer() {
		return ShareEventSerializer.INSTANCE;
	}
}
