/*
 * Returns the shared ContainerStylingPropertiesSerializer instance as the serializer for
 * ContainerStylingProperties.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ShapeSerializers {
    public final KSerializer<ContainerStylingProperties> serializer() {
        return ContainerStylingPropertiesSerializer.INSTANCE;
    }
}
