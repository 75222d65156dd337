/*
 * Returns the shared PageEventSerializer instance as the serializer for PageEvent2.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class PageEventCompanion {
	public final KSerializer<PageEvent2> serializer() {
		return PageEventSerializer.INSTANCE;
	}
}
