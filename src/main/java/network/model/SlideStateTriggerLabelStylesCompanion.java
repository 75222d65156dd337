/*
 * Returns SlideStateTriggerLabelStyles' serializer by delegating to that type's own companion
 * object, adding no logic.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerLabelStylesCompanion {

    public final KSerializer<SlideStateTriggerLabelStyles> serializer() {
        return SlideStateTriggerLabelStyles.Companion.serializer();
    }
}
