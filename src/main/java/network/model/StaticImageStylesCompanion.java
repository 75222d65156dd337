/*
 * Returns the StaticImageStyles serializer as the shared StaticImageStylesSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageStylesCompanion {
   public final KSerializer<StaticImageStyles> serializer() {
      return StaticImageStylesSerializer.INSTANCE;
   }
}
