/*
 * Returns the OverlayStyles serializer as the shared OverlayStylesSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OverlayStylesCompanion {
   public final KSerializer<OverlayStyles> serializer() {
      return OverlayStylesSerializer.INSTANCE;
   }
}
