/*
 * Returns FlexChildStylingProperties' serializer by delegating to that type's own companion
 * object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FlexChildStylingPropertiesCompanion {
    public final KSerializer<FlexChildStylingProperties> serializer() {
        return FlexChildStylingProperties.Companion.serializer();
    }
}
