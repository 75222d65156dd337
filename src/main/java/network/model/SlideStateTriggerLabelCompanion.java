/*
 * Returns SlideStateTriggerLabel's serializer by delegating to that type's own companion object,
 * adding nothing.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerLabelCompanion {

    public final KSerializer<SlideStateTriggerLabel> serializer() {
        return SlideStateTriggerLabel.Companion.serializer();
    }
}
