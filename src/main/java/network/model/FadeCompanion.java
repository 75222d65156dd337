/*
 * Serves FadeInOutTransitionSettings by returning the shared
 * FadeInOutTransitionSettingsSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FadeCompanion {
   public final KSerializer<FadeInOutTransitionSettings> serializer() {
      return FadeInOutTransitionSettingsSerializer.INSTANCE;
   }
}
