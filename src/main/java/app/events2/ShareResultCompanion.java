/*
 * Returns the ShareResult serializer obtained from ShareResult.Companion.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class ShareResultCompanion {
	public final KSerializer<ShareResult> serializer() {
		return ShareResult.Companion.serializer();
	}
}
