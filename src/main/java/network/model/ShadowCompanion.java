/*
 * Returns the Shadow serializer as the shared ShadowSerializer.INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ShadowCompanion {
   public final KSerializer<Shadow> serializer() {
      return ShadowSerializer.INSTANCE;
   }
}
