/*
 * Delegates to CarouselDistributionElements.Companion.serializer() and returns whatever serializer
 * that call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistributionElementsCompanion {
    public final KSerializer<CarouselDistributionElements> serializer() {
        return CarouselDistributionElements.Companion.serializer();
    }
}
