/*
 * Serves the ImageScaleMode serializer by reading serializerLazy and casting that Object field
 * through Lazy to KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ImageScaleModeCompanion {
    public final KSerializer<ImageScaleMode> serializer() {
        return (KSerializer) ((Lazy) ImageScaleMode.serializerLazy).getValue();
    }
}
