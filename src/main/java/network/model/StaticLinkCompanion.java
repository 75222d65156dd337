/*
 * Returns StaticLink2's serializer by delegating to StaticLink2's own companion;
 * StaticLinkCompanion2 covers StaticLink.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLinkCompanion {

    public final KSerializer<StaticLink2> serializer() {
        // matched.
        return StaticLink2.Companion.serializer();
    }
}
