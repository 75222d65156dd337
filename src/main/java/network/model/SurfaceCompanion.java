/*
 * Serves PresentationMode, not a type named Surface, by forcing the Lazy in
 * PresentationMode.serializerLazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SurfaceCompanion {
   public final KSerializer<PresentationMode> serializer() {
      return (KSerializer)((Lazy)PresentationMode.serializerLazy).getValue();
   }
}
