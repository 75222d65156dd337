/*
 * Supplies the TextStylingProperties serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BlendSerializers {
    public final KSerializer<TextStylingProperties> serializer() {
        return TextStylingProperties.Companion.serializer();
    }
}
