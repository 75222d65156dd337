/*
 * Returns the PanelSize serializer and triggers its lazy delegate on the first call.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class PanelSizeCompanion {
    public final KSerializer<PanelSize> serializer() {
        return (KSerializer) PanelSize.serializerDelegate.getValue();
    }
}
