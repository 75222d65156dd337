/*
 * Returns the StaticImageElements serializer as the shared StaticImageElementsSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageElementsCompanion {
   public final KSerializer<StaticImageElements> serializer() {
      return StaticImageElementsSerializer.INSTANCE;
   }
}
