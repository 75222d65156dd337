/*
 * Returns BorderStylingProperties' serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BorderStylingPropertiesCompanion {
    public final KSerializer<BorderStylingProperties> serializer() {
        return BorderStylingProperties.Companion.serializer();
    }
}
