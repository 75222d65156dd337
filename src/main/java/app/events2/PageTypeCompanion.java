package app.events2;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class PageTypeCompanion {
	public final KSerializer<PageType> serializer() {
		// The serializer is built on first access through the Lazy and reused afterwards.
		return (KSerializer) ((Lazy) PageType.$cachedSerializer$delegate).getValue();
	}
}
