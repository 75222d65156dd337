/*
 * Returns OneByOneDistributionElements' serializer by delegating to that type's own companion
 * object, adding nothing.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistributionElementsCompanion {
    public final KSerializer<OneByOneDistributionElements> serializer() {
        return OneByOneDistributionElements.Companion.serializer();
    }
}
