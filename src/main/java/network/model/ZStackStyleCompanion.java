/*
 * Returns the ZStackStyle serializer as the shared ZStackStyleSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackStyleCompanion {
   public final KSerializer<ZStackStyle> serializer() {
      return ZStackStyleSerializer.INSTANCE;
   }
}
