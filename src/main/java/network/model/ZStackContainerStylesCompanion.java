/*
 * Returns ZStackContainerStylingPropertiesSerializer.INSTANCE as the KSerializer for
 * ZStackContainerStyles values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackContainerStylesCompanion {
    public final KSerializer<ZStackContainerStyles> serializer() {
        return ZStackContainerStylingPropertiesSerializer.INSTANCE;
    }
}
