/*
 * Serves PlaybackMode by forcing the Lazy in PlaybackMode.serializerLazy and casting it to
 * KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class PlaybackCompanion {
   public final KSerializer<PlaybackMode> serializer() {
      return (KSerializer)((Lazy)PlaybackMode.serializerLazy).getValue();
   }
}
