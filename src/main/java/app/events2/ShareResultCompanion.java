package app.events2;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ShareResultCompanion {
	public final KSerializer<ShareResult> serializer() {
		// The serializer is built on first access through the Lazy and reused afterwards.
		return (KSerializer) ((Lazy) ShareResult.$cachedSerializer$delegate).getValue();
	}
}
