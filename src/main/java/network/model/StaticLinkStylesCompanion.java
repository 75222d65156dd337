/*
 * Returns StaticLinkStyles' serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLinkStylesCompanion {

    public final KSerializer<StaticLinkStyles> serializer() {
        return StaticLinkStyles.Companion.serializer();
    }
}
