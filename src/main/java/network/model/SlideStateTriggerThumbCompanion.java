/*
 * Returns SlideStateTriggerThumb's serializer by delegating to that type's own companion object,
 * adding nothing.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerThumbCompanion {

    public final KSerializer<SlideStateTriggerThumb> serializer() {
        return SlideStateTriggerThumb.Companion.serializer();
    }
}
