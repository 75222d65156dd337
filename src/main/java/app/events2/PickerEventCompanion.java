/*
 * Returns the single PickerEventSerializer instance as the PickerEvent serializer.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class PickerEventCompanion {

    public final KSerializer<PickerEvent> serializer() {
        return PickerEventSerializer.INSTANCE;
    }
}
