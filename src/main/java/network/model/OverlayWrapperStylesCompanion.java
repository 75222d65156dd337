/*
 * Returns OverlayWrapperStyles' serializer, the OverlayWrapperStylesSerializer singleton read from
 * its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OverlayWrapperStylesCompanion {
    public final KSerializer<OverlayWrapperStyles> serializer() {
        return OverlayWrapperStylesSerializer.INSTANCE;
    }
}
