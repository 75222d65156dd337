/*
 * Delegates to StaticString.Companion.serializer() to supply the StaticString serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticStringCompanion {
    public final KSerializer<StaticString> serializer() {
        return StaticString.Companion.serializer();
    }
}
