/*
 * Gives the shared FeedbackEventSerializer instance as the FeedbackEvent serializer.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class FeedbackEventCompanion {
	public final KSerializer<FeedbackEvent> serializer() {
		return FeedbackEventSerializer.INSTANCE;
	}
}
