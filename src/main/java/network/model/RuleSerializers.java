/*
 * Supplies the RichText7 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RuleSerializers {
    public final KSerializer<RichText7> serializer() {
        return RichText7.Companion.serializer();
    }
}
