/*
 * Exposes the PageType serializer taken from PageType.Companion.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class PageTypeCompanion {
	public final KSerializer<PageType> serializer() {
		return PageType.Companion.serializer();
	}
}
